package com.heytap.store.web.iInterface

import android.content.Context
import com.heytap.store.web.entity.PackageInfo
import io.reactivex.rxjava3.core.Observable

/**
 * 资源包校验器接口
 */
interface PackageValidator {
    /**
     * 校验资源包
     * @param context 上下文
     * @param info 资源包信息
     * @return 返回是否校验通过
     */
    fun validate(context: Context?, info: PackageInfo?):Observable<Any>
}
