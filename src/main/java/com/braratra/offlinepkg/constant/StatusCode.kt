/*
 * Defines the numeric result codes and message strings used by download and install. 0 marks a
 * finished download and 3100 a finished install saved to the database. The 1001 to 1006 range and
 * 1100 cover download failures, 2001 and 2002 cover moving files and merging patches, and 3001 to
 * 3005 cover install failures. OfflinePkgDownloader treats only 3100 as success after install; any
 * other code is passed to its failure callback.
 */
package com.braratra.offlinepkg.constant

/**
 * 状态码
 */
internal object StatusCode {
    /**
     * 下载成功状态码
     */
    const val SUCCESS_DOWNLOAD_INSTALL = 0

    /**
     * 静态资源，获取配置信息失败或者配置信息为空
     */
    const val ERROR_DOWNLOAD_GET_RES_CONFIG = 1001

    /**
     * 静态资源下载路径为空
     */
    const val ERROR_DOWNLOAD_URL_EMPTY = 1002

    /**
     * 静态资源保存路径为空
     */
    const val ERROR_DOWNLOAD_TARGET_PATH_EMPTY = 1003

    /**
     * 静态资源下载，IO 异常，IO 无法访问、IO操作等
     */
    const val ERROR_DOWNLOAD_HTTP_IO_EXCEPTION = 1004

    /**
     * 静态资源下载，响应包错误
     */
    const val ERROR_DOWNLOAD_RESPONSE_FAIL = 1005

    /**
     * 静态资源文件数据流读取后，保存文件失败
     */
    const val ERROR_DOWNLOAD_SAVE_FILE_FAIL = 1006

    /**
     * 静态资源下载失败
     */
    const val ERROR_DOWNLOAD_FAIL = 1100

    /**
     * Generic message text for a failed download, paired with the download failure codes.
     */
    const val ERROR_DOWNLOAD_FAILED_TIPS = "download file failed"

    /**
     * 移动文件失败
     */
    const val ERROR_MOVE_FILE_FAIL = 2001

    /**
     * Generic message text for a failed file save.
     */
    const val ERROR_SAVE_FILE_FAILED_TIPS = "save file failed"

    /**
     * 合并 patch 失败
     */
    const val ERROR_MERGE_PATCH = 2002

    /**
     * 资源包的md5非法
     */
    const val ERROR_INSTALL_ILLEGAL_MD5 = 3001

    /**
     * 解压失败
     */
    const val ERROR_INSTALL_UNZIP_FAIL = 3002

    /**
     * 解析资源manifest异常
     */
    const val ERROR_INSTALL_MANIFEST_PARSE = 3003

    /**
     * manifest空
     */
    const val ERROR_INSTALL_MANIFEST_NULL = 3004

    /**
     * manifest读取失败
     */
    const val ERROR_INSTALL_MANIFEST_READ_FAIL = 3005

    /**
     * 下载安装成功，存数据库成功。
     */
    const val SUCCESS_INSTALL_SAVE_DB_SUCCESS = 3100
}
