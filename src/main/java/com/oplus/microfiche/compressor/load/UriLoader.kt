package com.oplus.microfiche.compressor.load

import android.net.Uri

/**
 * [Uri]的模型加载器
 */
class UriLoader : ModelLoader<Uri> {

}
