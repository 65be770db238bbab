#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved, puts their classes on the class path (by unzipping them into
# target/classes or target/test-classes), runs Debian's aapt over the app's and the AARs' res/ to make the
# R classes that the project lacks and a binary resources apk for Robolectric, then renumbers aapt's ids so
# that the project's own R.java files keep theirs (scripts/remap-res.py).
set -euo pipefail
T=target
SRC=src/main/java   # the sources whose R.java files are kept and whose R imports aapt serves
FRAMEWORK=${FRAMEWORK:-$T/tools/android-framework.jar}   # android-all 14 (API 34): Debian's aapt reads its resources.arsc
FRAMEWORK_API=${FRAMEWORK_API:-34}
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
rm -rf "$T/aar" "$T/aar-extra" "$T/generated-sources/aapt"; mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/aapt"
res_args=(-S src/main/res)
pkgs=()
unpack() { # $1 = aar path, $2 = classes dir
  local aar=$1 dest=$2 name; name=$(basename "$aar" .aar)
  local d="$T/aar/$name"; mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  # keep META-INF/*.kotlin_module: without them kotlinc sees no top-level function of a Kotlin AAR
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ ! -f "$j" ] || unzip -q -o "$j" -d "$dest" -x 'META-INF/*' 2>/dev/null || true
    [ ! -f "$j" ] || unzip -q -o "$j" 'META-INF/*.kotlin_module' -d "$dest" 2>/dev/null || true
  done
  return 0
}
IFS=: read -r -a main_aars < "$T/aars-main.txt" || true
IFS=: read -r -a test_aars < "$T/aars-test.txt" || true
for aar in "${main_aars[@]}"; do
  unpack "$aar" "$T/classes"
  d="$T/aar/$(basename "$aar" .aar)"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ] && pkgs+=("$p")
done
for aar in "${test_aars[@]}"; do
  case " ${main_aars[*]} " in *" $aar "*) continue;; esac
  unpack "$aar" "$T/test-classes"
done
python3 scripts/fix-res.py "$FRAMEWORK_API" "$T"/aar/*/res
res_args+=(-S "$T/aar-extra/res")
# R classes that the code imports and that src/main/java does not hold
own=$(grep -rhoE '(^import |[^A-Za-z0-9_.])([a-z][a-z0-9_]*\.)+R(\.[a-z]+)?\b' --include='*.kt' --include="*.java" "$SRC" stubs 2>/dev/null \
  | grep -oE '([a-z][a-z0-9_]*\.)+R\b' | sed 's/\.R$//' | grep -vx android | sort -u \
  | while read -r p; do [ -f "$SRC/${p//.//}/R.java" ] || [ -f "stubs/java/${p//.//}/R.java" ] || echo "$p"; done || true)
extra=$( { printf '%s\n' "${pkgs[@]}"; printf '%s\n' $own; } | grep -v '^$' | sort -u | grep -vx "$APP_PKG" | paste -sd: -)
asset_args=(); [ -d src/main/assets ] && asset_args=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" "${asset_args[@]}" -I "$FRAMEWORK" \
  -J "$T/generated-sources/aapt" --extra-packages "$extra" \
  -F "$T/resources.ap_"
python3 scripts/remap-res.py "$T/resources.ap_" "$T/generated-sources/aapt" "$SRC"
echo "android-prep: R classes for $(echo "$extra" | tr ':' '\n' | wc -l) packages and $APP_PKG"
