package com.oplus.microfiche.compressor.load

/**
 * 模型加载器
 */
interface ModelLoader<Model> {

}
