package com.oplus.microfiche.compressor.load

/**
 * 数据获取器
 */
class DataFetcher {

}
