/*
 * Dagger entry point in Hilt's fragment component; the StickerGridFragment base class casts its
 * generated component to this type to inject the fragment's fields.
 */
package com.oplus.community.sticker.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = StickerGridFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StickerGridFragment_GeneratedInjector {
  void injectStickerGridFragment(StickerGridFragment arg0);
}
