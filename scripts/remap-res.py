#!/usr/bin/env python3
"""Renumbers the resources of package 0x7f in aapt1's output so that the ids of hand-kept R.java files hold.

Why: the kept R.java files use aapt2's id layout (anim 0x7f01, ..., attr 0x7f04, ...). Debian's aapt (aapt1)
cannot be made to produce it: a public.xml that moves attr away from type id 1 makes it abort with
"First type is not attr!". So aapt numbers everything its own way and this script, run right after it,
renumbers the result:
  - mapping: a type takes its given type id (other types take the free ones); an entry named in the
    given R.java files takes its given index, every other entry a free index of its type;
  - resources.arsc: type string order, typeSpec/type chunks (ids, entry order, offsets, spec flags),
    references/attributes in values, bag parents and keys (bags re-sorted by key);
  - every binary XML in the apk: resource map, reference values, attributes re-sorted by resource id;
  - the R.java files aapt wrote: ids, styleable arrays (re-sorted) and their index constants.
Usage: remap-res.py APK AAPT_R_JAVA_DIR GIVEN_SRC_DIR      (pure Python 3 standard library)
"""
import itertools, os, pathlib, re, struct, sys, zipfile

PKG = 0x7f
REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # Res_value: reference, attribute, dynamic reference, dynamic attribute
NO_ENTRY = 0xFFFFFFFF
missing = set()  # 0x7f ids that are referenced but do not exist


def u16(b, o): return struct.unpack_from('<H', b, o)[0]
def u32(b, o): return struct.unpack_from('<I', b, o)[0]


def chunks(b, start, end):
    """(type, header size, offset, size) of the chunks in b[start:end]."""
    while start < end:
        t, hs, size = struct.unpack_from('<HHI', b, start)
        yield t, hs, start, size
        start += size


# ---- string pools ----
def read_pool(b, o):
    _, hs, _, n, _, flags, sstart, _ = struct.unpack_from('<HHIIIIII', b, o)
    utf8, out = bool(flags & 0x100), []
    for i in range(n):
        p = o + sstart + u32(b, o + hs + 4 * i)
        if utf8:
            p += 2 if b[p] & 0x80 else 1  # skip the UTF-16 length
            n8 = b[p]; p += 1
            if n8 & 0x80: n8 = (n8 & 0x7f) << 8 | b[p]; p += 1
            out.append(bytes(b[p:p + n8]).decode('utf-8'))
        else:
            n16 = u16(b, p); p += 2
            if n16 & 0x8000: n16 = (n16 & 0x7fff) << 16 | u16(b, p); p += 2
            out.append(bytes(b[p:p + 2 * n16]).decode('utf-16-le'))
    return out, utf8


def make_pool(strings, utf8):
    data, idx = bytearray(), []
    for s in strings:
        idx.append(len(data))
        if utf8:
            e = s.encode('utf-8')
            for n in (len(s.encode('utf-16-le')) // 2, len(e)):
                data += bytes([n]) if n < 0x80 else bytes([0x80 | n >> 8, n & 0xff])
            data += e + b'\0'
        else:
            e = s.encode('utf-16-le'); n = len(e) // 2
            data += struct.pack('<H', n) if n < 0x8000 else struct.pack('<HH', 0x8000 | n >> 16, n & 0xffff)
            data += e + b'\0\0'
    data += bytes(-len(data) % 4)
    start = 28 + 4 * len(strings)
    return (struct.pack('<HHIIIIII', 0x0001, 28, start + len(data), len(strings), 0, 0x100 if utf8 else 0, start, 0)
            + struct.pack(f'<{len(idx)}I', *idx) + data)


# ---- the given ids ----
def read_given(src):
    """{(type, java name): id} from the R.java files under src (styleables skipped)."""
    given = {}
    for f in sorted(pathlib.Path(src).rglob('R.java')):
        kind = None
        for line in f.read_text('utf-8').splitlines():
            m = re.search(r'\bclass (\w+)', line)
            if m and m.group(1) != 'R': kind = m.group(1)
            m = re.search(r'(?:static (?:final )?int )?\b(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)  # also ids set in a static {} block
            if m and kind and kind != 'styleable':
                v = int(m.group(2), 0)
                if given.setdefault((kind, m.group(1)), v) != v:
                    print(f'remap-res: warning: {kind}.{m.group(1)} given both {given[(kind, m.group(1))]:#x} and {v:#x} ({f})')
    return given


# ---- resources.arsc ----
def remap_value(b, o, m):
    """Res_value at b[o:o+8], in place."""
    if b[o + 3] in REF_TYPES: struct.pack_into('<I', b, o + 4, m(u32(b, o + 4)))


def remap_entry(e, m):
    """One ResTable_entry (+ its value or bag), remapped; bag items re-sorted by key."""
    e = bytearray(e)
    size, flags = struct.unpack_from('<HH', e, 0)
    if not flags & 1:
        remap_value(e, size, m); return bytes(e)
    struct.pack_into('<I', e, 8, m(u32(e, 8)))  # parent
    items = []
    for k in range(u32(e, 12)):
        item = bytearray(e[size + 12 * k:size + 12 * k + 12])
        struct.pack_into('<I', item, 0, m(u32(item, 0))); remap_value(item, 4, m)
        items.append(item)
    items.sort(key=lambda it: u32(it, 0))
    return bytes(e[:size]) + b''.join(items)


def read_package(b, o):
    """A package chunk taken apart: header, type names, key pool, typeSpecs {type id: (header, flags)},
    type chunks {type id: [(header, {entry index: entry bytes})]} and other chunks."""
    hs, size = u16(b, o + 2), u32(b, o + 4)
    type_off, key_off = o + u32(b, o + 268), o + u32(b, o + 276)
    types, utf8 = read_pool(b, type_off)
    keys, _ = read_pool(b, key_off)
    p = dict(header=bytearray(b[o:o + hs]), types=types, utf8=utf8, key_pool=b[key_off:key_off + u32(b, key_off + 4)],
             keys=keys, specs={}, configs={}, other=[])
    for t, h, c, s in chunks(b, o + hs, o + size):
        if c in (type_off, key_off): continue
        if t == 0x0202:  # ResTable_typeSpec
            tid, n = b[c + 8], u32(b, c + 12)
            p['specs'][tid] = (b[c:c + h], list(struct.unpack_from(f'<{n}I', b, c + h)))
        elif t == 0x0201:  # ResTable_type
            tid, flags, n, estart = b[c + 8], b[c + 9], u32(b, c + 12), u32(b, c + 16)
            assert not flags, 'sparse/offset16 type chunks are not handled'
            entries = {}
            for i in range(n):
                off = u32(b, c + h + 4 * i)
                if off == NO_ENTRY: continue
                e = c + estart + off
                esize, eflags = struct.unpack_from('<HH', b, e)
                entries[i] = b[e:e + esize + (12 * u32(b, e + 12) if eflags & 1 else 8)]
            p['configs'].setdefault(tid, []).append((bytearray(b[c:c + h]), entries))
        else:
            p['other'].append(b[c:c + s])
    return p


def java_name(name): return re.sub(r'[.:-]', '_', name)


def build_mapping(p, given):
    """old id -> new id for every resource of the package, and the new list of type names."""
    given_tid = {}
    for (kind, name), v in given.items():
        if v >> 24 == PKG and given_tid.setdefault(kind, v >> 16 & 0xff) != v >> 16 & 0xff:
            print(f'remap-res: warning: {kind}.{name} {v:#x} is not in type {given_tid[kind]:#x}')
    free_tids = (t for t in itertools.count(1) if t not in given_tid.values())
    new_tid = {old + 1: given_tid[name] if name in given_tid else next(free_tids) for old, name in enumerate(p['types'])}
    names = [None] * max(list(new_tid.values()) + list(given_tid.values()))
    for kind, t in given_tid.items(): names[t - 1] = kind  # given types missing from the table keep their slot
    for old, t in new_tid.items(): names[t - 1] = p['types'][old - 1]
    names = [n or f'unused{i + 1:02x}' for i, n in enumerate(names)]
    mapping, placed = {}, 0
    for old_t, configs in p['configs'].items():
        kind, t = p['types'][old_t - 1], new_tid[old_t]
        ids = {n: v for (k, n), v in given.items() if k == kind and v >> 16 == PKG << 8 | t}
        taken, used, new_idx = {v & 0xffff for v in ids.values()}, set(), {}
        entry_names = {}
        for _, entries in configs:
            for i, e in entries.items(): entry_names.setdefault(i, p['keys'][u32(e, 4)])
        for i in sorted(entry_names):
            v = ids.get(java_name(entry_names[i]))
            if v is None: continue
            if v & 0xffff in used: print(f'remap-res: warning: {kind}/{entry_names[i]}: {v:#x} already taken'); continue
            new_idx[i] = v & 0xffff; used.add(v & 0xffff)
        placed += len(used)
        free = (i for i in itertools.count() if i not in taken)
        for i in sorted(entry_names):
            if i not in new_idx: new_idx[i] = next(free)
        for i, n in new_idx.items(): mapping[PKG << 24 | old_t << 16 | i] = PKG << 24 | t << 16 | n
    print(f'remap-res: {len(mapping)} resources renumbered, {placed} of them to the ids given for them'
          f' ({len(given)} given ids; the others name no resource here and stay unused)')
    return mapping, new_tid, names


def write_package(p, m, mapping, new_tid, names):
    body = bytearray(make_pool(names, p['utf8']))
    key_pos = len(body)
    body += p['key_pool']
    for old_t in sorted(p['specs'], key=new_tid.get):
        t = new_tid[old_t]
        order = {mapping[k] & 0xffff: k & 0xffff for k in mapping if k >> 16 & 0xff == old_t}  # new index -> old
        n = max(order) + 1 if order else 0
        spec_h, flags = p['specs'][old_t]
        spec_h = bytearray(spec_h); spec_h[8] = t; struct.pack_into('<I', spec_h, 12, n)
        struct.pack_into('<I', spec_h, 4, len(spec_h) + 4 * n)
        body += spec_h + struct.pack(f'<{n}I', *(flags[order[j]] if j in order else 0 for j in range(n)))
        for h, entries in p['configs'].get(old_t, []):
            offsets, data = [], bytearray()
            for j in range(n):
                i = order.get(j)
                if i in entries: offsets.append(len(data)); data += remap_entry(entries[i], m)
                else: offsets.append(NO_ENTRY)
            h = bytearray(h); h[8] = t
            estart = len(h) + 4 * n
            struct.pack_into('<I', h, 4, estart + len(data))
            struct.pack_into('<II', h, 12, n, estart)
            body += h + struct.pack(f'<{n}I', *offsets) + data
    for c in p['other']: body += c
    h = p['header']
    struct.pack_into('<I', h, 4, len(h) + len(body))
    struct.pack_into('<IIII', h, 268, len(h), len(names), len(h) + key_pos, u32(h, 280))
    return bytes(h + body)


def remap_arsc(b, given):
    hs, size = u16(b, 2), u32(b, 4)
    pkg = next(o for t, h, o, s in chunks(b, hs, size) if t == 0x0200 and u32(b, o + 8) == PKG)
    p = read_package(b, pkg)
    mapping, new_tid, names = build_mapping(p, given)

    def m(v):
        if v >> 24 == PKG and v not in mapping: missing.add(v)
        return mapping.get(v, v)
    out = bytearray(b[:hs])
    for t, h, o, s in chunks(b, hs, size):
        out += write_package(p, m, mapping, new_tid, names) if o == pkg else b[o:o + s]
    struct.pack_into('<I', out, 4, len(out))
    return bytes(out), mapping, m


# ---- binary XML ----
def remap_xml(b, m):
    b = bytearray(b)
    resmap = []
    for t, h, o, s in chunks(b, u16(b, 2), u32(b, 4)):
        if t == 0x0180:  # resource map: the ids of the attribute names
            resmap = [m(v) for v in struct.unpack_from(f'<{(s - h) // 4}I', b, o + h)]
            struct.pack_into(f'<{len(resmap)}I', b, o + h, *resmap)
        elif t == 0x0104:  # CDATA
            remap_value(b, o + h + 4, m)
        elif t == 0x0102:  # start element: remap values, re-sort the attributes that have ids
            x = o + h
            start, asize, count = struct.unpack_from('<HHH', b, x + 8)
            attrs = [bytearray(b[x + start + k * asize:x + start + (k + 1) * asize]) for k in range(count)]
            for a in attrs: remap_value(a, 12, m)
            rid = lambda k: resmap[u32(attrs[k], 4)] if u32(attrs[k], 4) < len(resmap) else 0
            slots = [k for k in range(count) if rid(k)]
            order = list(range(count))  # order[new position] = old position
            for pos, k in zip(slots, sorted(slots, key=rid)): order[pos] = k
            for pos, k in enumerate(order): b[x + start + pos * asize:x + start + (pos + 1) * asize] = attrs[k]
            idx = list(struct.unpack_from('<HHH', b, x + 14))
            struct.pack_into('<HHH', b, x + 14, *(order.index(i - 1) + 1 if i else 0 for i in idx))
    return bytes(b)


# ---- R.java ----
DECL = re.compile(r'(\s*public static (?:final )?int (\w+)\s*=\s*)(0x[0-9a-fA-F]+|\d+)(\s*;.*)')
ARRAY = re.compile(r'(\s*)public static (?:final )?int\[\] (\w+)\s*=\s*\{')


def rewrite_r(text, m):
    lines, out, arr, i = text.split('\n'), [], None, 0
    while i < len(lines):
        line = lines[i]; i += 1
        if re.search(r'\bclass \w+', line): arr = None
        a, d = ARRAY.match(line), DECL.match(line)
        if a:  # int[] styleable: map, sort ascending
            while '}' not in line: line += '\n' + lines[i]; i += 1
            old = [int(v, 0) for v in re.findall(r'0x[0-9a-fA-F]+|\d+', line[line.index('{') + 1:line.index('}')])]
            arr = (a.group(2), old, sorted(m(v) for v in old))
            ind = a.group(1)
            out.append(line[:line.index('{') + 1])
            out += [ind + '    ' + ', '.join(f'0x{v:08x}' for v in arr[2][k:k + 4]) + ',' * (k + 4 < len(old))
                    for k in range(0, len(old), 4)]
            out.append(ind + line[line.index('}'):].strip())
            continue
        if d:
            v = int(d.group(3), 0)
            if arr and d.group(2).startswith(arr[0] + '_') and not d.group(3).startswith('0x') and v < len(arr[1]):
                line = d.group(1) + str(arr[2].index(m(arr[1][v]))) + d.group(4)
            elif v >> 24 == PKG:
                line = d.group(1) + f'0x{m(v):08x}' + d.group(4)
        out.append(line)
    return '\n'.join(out)


def main(apk, rdir, src):
    given = read_given(src)
    with zipfile.ZipFile(apk) as z:
        items = [(zi, z.read(zi)) for zi in z.infolist()]
    arsc = next(d for zi, d in items if zi.filename == 'resources.arsc')
    new_arsc, mapping, m = remap_arsc(arsc, given)
    tmp = apk + '.tmp'
    with zipfile.ZipFile(tmp, 'w') as z:
        for zi, data in items:
            if zi.filename == 'resources.arsc': data = new_arsc
            elif zi.filename.endswith('.xml') and data[:2] == b'\x03\x00': data = remap_xml(data, m)
            ni = zipfile.ZipInfo(zi.filename, zi.date_time)
            ni.compress_type, ni.external_attr, ni.create_system = zi.compress_type, zi.external_attr, zi.create_system
            z.writestr(ni, data)
    os.replace(tmp, apk)
    done = {}  # aapt's R.java files differ only in their package line: rewrite each text once
    for f in sorted(pathlib.Path(rdir).rglob('R.java')):
        text = f.read_text('utf-8')
        pkg_line = re.search(r'^package [\w.]+;', text, re.M).group(0)
        body = text.replace(pkg_line, 'package @PKG@;', 1)
        if body not in done: done[body] = rewrite_r(body, m)
        f.write_text(done[body].replace('package @PKG@;', pkg_line, 1), 'utf-8')
    if missing: print(f'remap-res: warning: {len(missing)} references to ids that do not exist left as they were:',
                      ' '.join(f'{v:#x}' for v in sorted(missing)[:5]))


if __name__ == '__main__':
    if len(sys.argv) != 4: sys.exit(__doc__)
    main(*sys.argv[1:])
