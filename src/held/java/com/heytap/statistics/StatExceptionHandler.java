/*
 * Lazily created singleton that records uncaught exceptions. Once startTraceError runs, it becomes
 * the default uncaught handler. Each throwable's stack trace is recorded as an ExceptionBean on
 * the shared record executor, the crashing thread blocks until that task finishes, and control
 * then passes to the handler that was installed before.
 */
package com.heytap.statistics;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.statistics.agent.ExceptionAgent;
import com.heytap.statistics.data.ExceptionBean;
import com.heytap.statistics.helper.StatExecutorHelper;
import com.heytap.statistics.util.ApkInfoUtil;
import com.heytap.statistics.util.LogUtil;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * 异常捕获处理类
 *
 * 功能描述：监控当前应用，拦截发生的异常，记录异常信息
 */
class StatExceptionHandler implements Thread.UncaughtExceptionHandler {

	/**
	 * volatile makes the double-checked creation in getInstance publish a fully built object.
	 */
	private static volatile StatExceptionHandler sInstance;

	private Thread.UncaughtExceptionHandler mHandler;
	private Context mContext;
	/**
	 * Guards against installing twice. A second install would capture this object as mHandler, and
	 * the handler would then call itself.
	 */
	private boolean mHasTrace = false;
	private static final String TAG = "StatExceptionHandler";

	private StatExceptionHandler(Context context) {
		// Only the first caller's context is used; later contexts passed to getInstance are
		// ignored.
		mContext = context.getApplicationContext();
	}
	public static StatExceptionHandler getInstance(Context context) {
		if (sInstance == null) {
			synchronized (StatExceptionHandler.class) {
				if (sInstance == null) {
					sInstance = new StatExceptionHandler(context);
				}
			}
		}
		return sInstance;
	}
	/**
	 * 开始捕捉异常信息
	 */
	void startTraceError() {
		if (!mHasTrace) {
			mHasTrace = true;
			// Saved before replacing it, so crashes still reach the handler installed earlier.
			mHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}
	/**
	 * 当前线程抛出异常时，自动调用此方法
	 *
	 * @param thread 当前线程
	 * @param e      抛出的异常
	 */
	@Override
	public void uncaughtException(final Thread thread, final Throwable e) {
		LogUtil.i(TAG, "StatisticsExceptionHandler: get the uncaughtException.");

		final Throwable ex = e;
		FutureTask<Boolean> futureTask = new FutureTask<>(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				String exceptionDetail = Log.getStackTraceString(ex);
				long currentTime = System.currentTimeMillis();
				// The exception is recorded only when a stack trace string was produced.
				if (!TextUtils.isEmpty(exceptionDetail)) {
					ExceptionBean exceptionBean = new ExceptionBean();
					exceptionBean.setCount(1);
					exceptionBean.setEventTime(currentTime);
					exceptionBean.setException(exceptionDetail);
					exceptionBean.setAppVersion(ApkInfoUtil.getVersionName(mContext));
					ExceptionAgent.recordException(mContext, exceptionBean);
					LogUtil.e(TAG, "get the runtimeException::\n" + exceptionDetail);
				}
				return true;
			}
		});

		// The task runs on the record executor, ordered with the other statistics tasks.
		StatExecutorHelper.recordExecute(futureTask);
		// Blocks the crashing thread until the record is written, so it is stored before the
		// previous handler runs.
		try {
			// 等待异常记录任务执行完毕
			futureTask.get();
		} catch (Exception exception) {
			LogUtil.e(TAG, "get the runtimeException::\n" + exception);
		} finally {
			// 交给原有的异常处理器继续处理
			if (mHandler != null) {
				// Runs in finally, so the previous handler is called even when waiting fails. It
				// is skipped when none was installed.
				mHandler.uncaughtException(thread, e);
			}
		}
	}
}
