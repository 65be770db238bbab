/*
 * Drives review editing: it loads order items and reviewed tags, then submits reviews in two
 * stages, uploading new images before posting the reviews. Progress is reported as one of the
 * companion integer codes on submitStatus. uploadReviews collects image URIs not yet in
 * imageUploadedMap and asks for one upload URL per image. It uploads them together and records
 * each local URI against its uploaded URL. batchUploadReviews then swaps those URLs into the
 * reviews and submits them. Because the map lives as long as the ViewModel, a retry skips images
 * that already uploaded.
 */
package com.heytap.store.order.viewmodels

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.heytap.store.businessbase.bean.BaseResponse
import com.heytap.store.businessbase.common.BaseObserver
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.FileUtils
import com.heytap.store.order.models.bean.OrderItem
import com.heytap.store.order.models.bean.Review
import com.heytap.store.order.models.bean.TackInfo
import com.heytap.store.order.models.repository.OrderRepository
import com.heytap.store.order.models.repository.ReviewSubmitRepository
import com.heytap.store.order.models.repository.TackQueryRepository
import com.heytap.store.order.utils.ImageUploadException
import com.heytap.store.order.utils.ReviewSubmitException
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.tools.LogUtils
import io.reactivex.Observable
import java.io.File

class ReviewEditViewModel : BaseViewModel() {
    companion object {
        private const val TAG = "ReviewEditViewModel"

        //开始获取数据
        const val GET_ORDER_CONTENT = 0

        //开始提交评论
        const val START_SUBMITTING = 1

        //上传图片成功
        const val SUCCESS_UPLOADED_IMAGES = 2

        //上传图片失败
        const val FAIL_UPLOADED_IMAGES = 3

        //提交评论失败
        const val FAIL_SUBMITTED = 4

        //提交评论成功
        const val SUCCESS_SUBMITTED = 5
    }

    private val submitRepository: ReviewSubmitRepository by lazy {
        ReviewSubmitRepository()
    }
    private val orderRepository: OrderRepository by lazy {
        OrderRepository()
    }
    private val tackQueryRepository: TackQueryRepository by lazy {
        TackQueryRepository()
    }

    /**
     * Starts at -1, which matches no status code, so observers can tell that nothing has happened
     * yet.
     */
    val submitStatus: MutableLiveData<Int> = MutableLiveData<Int>(-1)
    var tackInfoList: MutableLiveData<ArrayList<TackInfo>> = MutableLiveData()

    /**
     * Maps a local image URI to its uploaded URL with the query string stripped. The code only
     * ever adds entries.
     */
    private val imageUploadedMap = HashMap<String, String>()
    var orderDetail: Map<String, List<OrderItem>>? = null

    /**
     * May be null. Every use falls back to an empty string or passes a nullable message on.
     */
    internal val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    fun getOrderItemsByOrderNo(vararg orderNo: String) {
        orderRepository.getOrderByOrderNo(*orderNo)
            .subscribe(object : BaseObserver<BaseResponse<Map<String, List<OrderItem>>>>() {
                override fun onSuccess(it: BaseResponse<Map<String, List<OrderItem>>>) {
                    // Stored before posting GET_ORDER_CONTENT so an observer reacting to that code
                    // can read orderDetail straight away.
                    orderDetail = it.data
                    submitStatus.postValue(GET_ORDER_CONTENT)
                }

                override fun onFailure(throwable: Throwable?) {
                    super.onFailure(throwable)
                }

            })
    }

    fun queryReviewedTack() {
        tackQueryRepository.queryReviewedTack()
            .subscribe(object : BaseObserver<BaseResponse<ArrayList<TackInfo>>>() {
                override fun onSuccess(it: BaseResponse<ArrayList<TackInfo>>) {
                    // Null or empty results are dropped, which leaves the previous list in place.
                    if (it.data != null && (it.data?.size ?: 0) > 0) {
                        tackInfoList.postValue(it.data)
                    }
                }
            })
    }

    fun uploadReviews(reviews: List<Review>) {
        submitStatus.postValue(START_SUBMITTING)
        // With no new images to upload, the reviews are submitted directly.
        val uploadUris = getUploadUris(reviews)
        if (uploadUris.isNotEmpty()) {
            requestImageUploadUrls(formatImageName(uploadUris))
                .subscribe(object : BaseObserver<BaseResponse<List<String>>>() {
                    override fun onSuccess(t: BaseResponse<List<String>>) {
                        val imageUrls = t.data
                        // URLs are paired with URIs by index. A null list or a count mismatch
                        // therefore fails the stage through this observer's own onFailure, which
                        // posts FAIL_UPLOADED_IMAGES.
                        if (imageUrls == null || imageUrls.size != uploadUris.size) {
                            val extra =
                                appService?.localString?.responseSW3Request ?: ""
                            onFailure(ImageUploadException(extra))
                            return
                        }

                        batchUploadImages(reviews, uploadUris, imageUrls)
                    }

                    override fun onFailure(throwable: Throwable?) {
                        super.onFailure(throwable)
                        failToUploadImage(throwable)
                    }
                })

        } else {
            batchUploadReviews(reviews)
        }
    }

    /**
     * 批量上传图片，有任一图片上传失败则回调上传失败
     */
    internal fun batchUploadImages(
        reviews: List<Review>, fileUris: List<String>,
        imageUrls: List<String>
    ) {
        val uploadPairs = arrayListOf<Observable<Pair<String, String>>>()
        // Each URI is resolved to a file path. The first one that cannot be resolved ends the
        // whole method through a non-local return before any upload starts.
        fileUris.map { Uri.parse(it) }
            .map { FileUtils.getImageAbsolutePath(it)?.let { path -> File(path) } }
            .forEachIndexed { index, file ->
                if (file == null) {
                    val extra =
                        "${appService?.localString?.uploadImagesFail} [${fileUris[index]}]"
                    failToUploadImage(ImageUploadException(extra))
                    return
                }
                uploadPairs.add(createUploadObservable(fileUris[index], file, imageUrls[index]))
            }

        if (uploadPairs.isEmpty() && fileUris.isNotEmpty()) {
            val extra =
                String.format(
                    appService?.me?.uploadImagesFailSize ?: "", uploadPairs.size,
                    fileUris.size
                )

            failToUploadImage(ImageUploadException(extra))
            return
        }

        // mergeArrayDelayError runs the uploads together and holds back an error until the other
        // sources finish, so one failing upload does not cancel the rest.
        Observable.mergeArrayDelayError(*uploadPairs.toTypedArray())
            .subscribe(object : BaseObserver<Pair<String, String>>() {
                var failCount = 0
                var successCount = 0
                override fun onSuccess(t: Pair<String, String>) {
                    // An empty URL marks an upload whose response was not successful, as mapped in
                    // createUploadObservable.
                    if (t.second.isNotEmpty()) {
                        imageUploadedMap[t.first] = getImageUrl(t.second)
                        successCount++
                    } else {
                        failCount++
                    }
                }

                override fun onFailure(throwable: Throwable?) {
                    super.onFailure(throwable)
                    failCount++
                    failToUploadImage(throwable)
                }

                override fun onComplete() {
                    super.onComplete()
                    // Reviews are sent only when every URI uploaded. Otherwise the counts go into
                    // the failure message, for example 1 failure and 2 successes.
                    if (failCount == 0 && successCount == fileUris.size) {
                        submitStatus.postValue(SUCCESS_UPLOADED_IMAGES)
                        batchUploadReviews(reviews)
                        return
                    }

                    val extra =
                        String.format(
                            appService?.me?.uploadImagesFailFailCount ?: "",
                            failCount, successCount
                        )
                    failToUploadImage(ImageUploadException(extra))
                }
            })
    }

    private fun batchUploadReviews(reviews: List<Review>) {
        val uploadedReviews = ArrayList<Review>(reviews.size)
        reviews.forEach { review ->
            val uploadedImages = review.images?.map {
                imageUploadedMap[it] ?: ""
            }?.toCollection(ArrayList(10))
            review.images = uploadedImages
            uploadedReviews.add(review)
        }
        submitRepository.uploadReviews(uploadedReviews)
            .subscribe(object : BaseObserver<BaseResponse<Any>>() {
                override fun onSuccess(t: BaseResponse<Any>) {
                    // Only ret 1 counts as success. Any other value is routed to onFailure with
                    // the server message, which posts FAIL_SUBMITTED.
                    if (t.ret == 1) {
                        handleSubmitStatus(true)
                    } else {
                        onFailure(ReviewSubmitException(t.errMsg ?: ""))
                    }
                }

                override fun onFailure(throwable: Throwable?) {
                    super.onFailure(throwable)
                    handleSubmitStatus(false, throwable)
                }
            })
    }

    private fun createUploadObservable(
        fileUri: String, imageFile: File,
        imageUrl: String
    ): Observable<Pair<String, String>> {
        // Errors from the upload call pass through unchanged. Only a completed but unsuccessful
        // response becomes an empty URL paired with the local URI.
        return submitRepository.uploadImg(imageFile, imageUrl)
            .map { response ->
                val url = if (response.isSuccessful) imageUrl else ""
                Pair(fileUri, url)
            }
    }

    private fun getUploadUris(reviews: List<Review>): List<String> {
        // A set removes URIs shared by several reviews, so each image is requested and uploaded
        // once.
        val uri = HashSet<String>()
        reviews.forEach { review ->
            review.images?.let {
                uri.addAll(it)
            }
        }

        val uploadUris = ArrayList<String>()
        uri.forEach {
            if (!imageUploadedMap.containsKey(it)) {
                uploadUris.add(it)
            }
        }

        return uploadUris
    }

    private fun formatImageName(fileNames: List<String>): List<String> {
        val imageNames = ArrayList<String>()
        fileNames.forEach {
            var name = it

            if (name.contains("/")) {
                val lastIndex = name.lastIndexOf("/")
                name = name.substring(lastIndex + 1, name.length)
            }

            val imageName = "$name.png"
            imageNames.add(imageName)
        }
        return imageNames
    }

    private fun getImageUrl(url: String): String {
        return try {
            val endIndex = url.indexOf("?")
            url.substring(0, endIndex)
        } catch (e: Exception) {
            url
        }
    }

    /**
     * 请求上传图片的签名
     */
    private fun requestImageUploadUrls(fileNames: List<String>): Observable<BaseResponse<List<String>>> {
        return submitRepository.requestImageUrls(fileNames)
    }

    /**
     * Shared by every image-stage failure path. It logs the message and posts
     * FAIL_UPLOADED_IMAGES.
     */
    internal fun failToUploadImage(throwable: Throwable?) {
        LogUtils.d(TAG, "error message is ${throwable?.message}")
        submitStatus.postValue(FAIL_UPLOADED_IMAGES)
    }

    /**
     * Logs the error only on failure, then posts SUCCESS_SUBMITTED or FAIL_SUBMITTED.
     */
    private fun handleSubmitStatus(isSuccessful: Boolean, throwable: Throwable? = null) {
        submitStatus.postValue(if (isSuccessful) SUCCESS_SUBMITTED else {
            LogUtils.d(TAG, "review submit error is ${throwable?.message}")
            FAIL_SUBMITTED
        })
    }
}
