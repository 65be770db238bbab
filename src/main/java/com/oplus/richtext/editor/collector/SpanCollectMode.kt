package com.oplus.richtext.editor.collector

/**
 * 区间范围span获取模式
 */
enum class SpanCollectMode {
    /**
     * 精确模式, span的起点与终点与目标区间相同, 或者span是零宽度的且在目标区间内
     */
    EXACT,

    /**
     * 根据span的Flag判断一个span是否在目标区间内，.<br></br>
     * 对于零宽度的span，该种方式会忽略它，无法判断一个零宽度的span是否在目标区间内，请选择 {@link #EXACT} 模式
     */
    SPAN_FLAGS;

}
