@file:JvmName("GLogKt")

package com.oplus.community.motion.view.util

// 定义一个空的lambda，作为默认的msgBlock
internal val emptyMsgBlock: () -> String = {""}
