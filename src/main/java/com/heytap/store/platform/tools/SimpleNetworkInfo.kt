/*
 * Holds a network-state snapshot in five nullable, mutable fields, where null leaves a value
 * unknown.
 */
package com.heytap.store.platform.tools

/**
 * 精简版网络信息
 */
data class SimpleNetworkInfo(
  //网络是否可用
  var isAvailable: Boolean?,
  //是否是WIFI网络
  var isWifi: Boolean?,
  //当前网络是否是“有”网络，仅判断有无传输动作发生
  var isPortal: Boolean?,
  //网络是否是飞行模式
  var isAir: Boolean?,
  //网络类型
  var type: NetworkType?
) {

  /**
   * Replaces the data class's generated text; a null field prints as "null", e.g.
   * "SimpleNetworkInfo{isAvailable=null, ...}".
   */
  override fun toString(): String {
    return "SimpleNetworkInfo{" +
        "isAvailable=" + isAvailable +
        ", isWifi=" + isWifi +
        ", isPortal=" + isPortal +
        ", isAir=" + isAir +
        ", type=" + type +
        '}'
  }
}
