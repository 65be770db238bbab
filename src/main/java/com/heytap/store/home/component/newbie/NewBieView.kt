/*
 * Shows a newcomer block that stays hidden until setData is called, then sizes its child views
 * from the screen width on phones or from fixed sizes on tablets. setData drives the whole flow.
 * It sets the height and visibility, binds the entity, picks a sizing routine from the entity's
 * flags and passes the items to a horizontal list adapter. A scroll listener keeps the last
 * horizontal delta and, when scrolling stops, reports the direction through the bound entity's
 * onScroll callback. clickBack forwards taps to the entity's clickCallBack.
 */
package com.heytap.store.home.component.newbie

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.base.core.util.SplitUtils
import com.heytap.store.base.core.widget.databinding.ViewBindingAdapter
import com.heytap.store.home.R
import com.heytap.store.home.databinding.NewBieBinding
import com.heytap.store.platform.tools.DeviceUtils
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.SizeUtils

class NewBieView :ConstraintLayout{
    private var binding: NewBieBinding? = null
    private var newBieAdapter: NewBieAdapter? = null
    /**
     * Holds the dx from the latest onScrolled call, so a positive value means the final scroll
     * step moved right.
     */
    private var lastDx: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The layout is attached to this view, and the binding must exist before initRecycleView
        // and initPadding run because both reach the views through it.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.new_bie,
            this,
            true
        ) as NewBieBinding

        //初始化recycleView
        initRecycleView()

        //初始化边距
        initPadding()
        // The view starts hidden, and only setData with showNew true makes it visible.
        visibility = GONE

        binding?.setView(this)
        // Sets full width and wrap-content height, and setViewVisible later toggles this height
        // between 0 and wrap-content.
        layoutParams= ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun initPadding() {
        // The side padding is 24dp on a tablet and 16dp otherwise.
        val padding=if (SplitUtils.isPad){
            SizeUtils.dp2px(24f)
        }else{
            SizeUtils.dp2px(16f)
        }
        //立即使用边距
        val useNow=binding?.newBieViewTvUseNow?.layoutParams
        if (useNow is ViewGroup.MarginLayoutParams){
            useNow.leftMargin=padding
            useNow.rightMargin=padding
        }


        binding?.llContent?.setPadding(padding,0,padding,0)

        binding?.newBieViewTvUseNow?.setPadding(padding,0,padding,0)

        // The two-tile row gets 3dp less on each side, which is 13dp on a phone and matches the
        // 26dp total subtracted in setTwoView.
        binding?.forTwo?.setPadding(padding-SizeUtils.dp2px(3f),0,padding-SizeUtils.dp2px(3f),0)
    }

    private fun initRecycleView() {
        binding?.newBieRcy?.apply {
            layoutManager=
                LinearLayoutManager(this.context).apply {
                    orientation = RecyclerView.HORIZONTAL
                }

            // A new adapter is made only when the list has none, and the item decoration receives
            // that same adapter reference.
            if (adapter==null){
                newBieAdapter = NewBieAdapter()
                adapter= newBieAdapter
            }
            addItemDecoration(NewBieItemDecoration(newBieAdapter))
        }

        binding?.newBieRcy?.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Once scrolling settles, the callback gets true if the last delta was
                    // positive.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE){
                        binding?.data?.onScroll?.invoke(lastDx>0)
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    lastDx=dx
                }
            })
        }
    }

    /**
     * Gives both tiles the same background and size, sizes both text views, and then resizes the
     * use-now button.
     */
    private fun setTwoView(){

        //非PAD记载为2,PAD加载为3
        val drawable:Drawable?=if (SplitUtils.isPad){
            ResourcesUtils.getDrawable(R.drawable.new_bie_three_pad)
        }else{
            ResourcesUtils.getDrawable(R.drawable.new_bie_two)
        }

            binding?.llTwoLeft?.let { binding?.llTwoLeft?.background=drawable }
            binding?.llTwoRight?.let { binding?.llTwoRight?.background=drawable }



        //计算新人二张图的尺寸
        //宽度
        //PAD全宽为201
        val llTwoWidth = if (SplitUtils.isPad){
            SizeUtils.dp2px(201f)
        }
        else{
            // 屏幕宽度 -13dp边距被×2 再除2
            (DeviceUtils.getScreenWidth() - SizeUtils.dp2px(26f))/2
        }
        //PAD高度
        val llTwoHeight=if (SplitUtils.isPad){
            //86 高
            //201 宽
           llTwoWidth*86/201
        }else{
            // 76高
            //166宽
            llTwoWidth*76/166
        }

        binding?.llTwoLeft?.let {
            binding?.llTwoLeft?.let {
                ViewBindingAdapter.bindSizeDimension(it, llTwoWidth,llTwoHeight )
            }
        }
        binding?.llTwoRight?.let {
            binding?.llTwoRight?.let {
                ViewBindingAdapter.bindSizeDimension(it, llTwoWidth,llTwoHeight )
            }
        }

        //第二次计算,比第一回更小
        val tvWidth = if (SplitUtils.isPad){
            //宽
            SizeUtils.dp2px(120f)
        }
        else{
            //宽
            (DeviceUtils.getScreenWidth() - SizeUtils.dp2px(26f))/2*113/166
        }
        //PAD高度
        val tvHeight=if (SplitUtils.isPad){
            //86 高
            //201 宽
            llTwoWidth*86/201
        }else{
            // 76高
            //166宽
            llTwoWidth*76/166
        }

        binding?.newbieviewTvTwoLeft?.let {
            binding?.newbieviewTvTwoLeft?.let {
                ViewBindingAdapter.bindSizeDimension(it, tvWidth,tvHeight )
            }
        }
        binding?.newbieviewTvTwoRight?.let {
            binding?.newbieviewTvTwoRight?.let {
                ViewBindingAdapter.bindSizeDimension(it, tvWidth,tvHeight )
            }
        }

        setUseNow()
    }

    /**
     * On a phone with a 1080px screen at density 3, the width is 1080 - 96 = 984px and the height
     * is 984 * 32 / 328 = 96px, which keeps a 328:32 ratio.
     */
    private fun setUseNow(){
        ////开始计算尺寸
        val tvUseNowWidth=if (SplitUtils.isPad){
             //全宽240
            SizeUtils.dp2px(240f)
        }
        else{
            //屏幕宽度 个 - 16dp边距
            DeviceUtils.getScreenWidth() - SizeUtils.dp2px(32f)
        }

        //PAD高度
        val tvUseNowHeight=if (SplitUtils.isPad){
            // 高32
            tvUseNowWidth*32/240
        }else{
            // 32高
            //328宽
            tvUseNowWidth*32/328
        }

        binding?.newBieViewTvUseNow?.let {
            binding?.newBieViewTvUseNow?.let {
                ViewBindingAdapter.bindSizeDimension(it, tvUseNowWidth,tvUseNowHeight )
            }
        }
    }

    /**
     * When hiding, the height is forced to 0. When showing, wrap-content is restored only if the
     * height was 0, so any other height is kept.
     */
    private fun setViewVisible(boolean: Boolean){
        if (!boolean){
            layoutParams.height=0
            requestLayout()
        }
         else if (layoutParams.height==0){
             layoutParams.height=ViewGroup.LayoutParams.WRAP_CONTENT
             requestLayout()
         }

        visibility=if (!boolean){
            GONE
        }else{
            VISIBLE
        }
    }

    private fun setWidthAndHeight(newBieEntity: NewBieEntity){

        // showMoreViews is checked first, so if both flags are true only setUseNow runs, and if
        // neither is true nothing is resized.
        when{
            newBieEntity.showMoreViews == true -> setUseNow()
            newBieEntity.showTwoView == true -> setTwoView()
        }

    }

    fun clickBack(){
        binding?.data?.clickCallBack?.invoke()
        Log.e("NewBieView", "clickBack: ---", )
    }

    fun setData(newBieEntity: NewBieEntity){
        // Visibility is applied even when showNew is false, and in that case the bound data and
        // the list stay as they were.
        setViewVisible(newBieEntity.showNew)

        if (newBieEntity.showNew){
            binding?.data=newBieEntity
            //根据图片数量不同设置长宽
            setWidthAndHeight(newBieEntity)

            // Null items leave the adapter's previous list in place.
            newBieEntity.items?.let {
                newBieAdapter?.setList(it)
            }
        }
    }

}
