/*
 * Holds one shared instance of each editor style, and creates each one on first access.
 */
package com.oplus.richtext.editor.styles

class ArticleStylesFactory {

    companion object {
        /**
         * SYNCHRONIZED lazy initialization creates a single instance even when the first access is
         * concurrent, and every caller receives that same object, so any state a style keeps
         * between calls is shared by all callers.
         */
        val textSizeStyle: ArticleTextSizeStyle by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ArticleTextSizeStyle()
        }

        val boldStyle: ArticleBoldStyle by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ArticleBoldStyle()
        }

        val italicStyle: ArticleItalicStyle by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ArticleItalicStyle()
        }

        val underlineStyle: ArticleUnderlineStyle by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ArticleUnderlineStyle()
        }

        /**
         * The remaining styles follow the same pattern, and none is created until it is first
         * read.
         */
        val strikethroughStyle: ArticleStrikethroughStyle
                by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ArticleStrikethroughStyle() }

        val numberStyle: ArticleNumberStyle
                by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ArticleNumberStyle() }

        val bulletStyle: ArticleBulletStyle
                by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ArticleBulletStyle() }

        val alignStyle: ArticleAlignStyle
                by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ArticleAlignStyle() }

        val foregroundColorStyle: ArticleForegroundColorStyle
                by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ArticleForegroundColorStyle() }

        val checkBoxStyle: ArticleCheckBoxStyle
                by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ArticleCheckBoxStyle() }
    }
}
