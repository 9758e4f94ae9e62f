/*
 * Turns local images into a docx document through a chain of asynchronous steps. The images are
 * uploaded one at a time through OssUploader, and the collected upload paths are posted to a
 * single- or multi-image conversion endpoint. The returned task token is then polled every five
 * seconds until a URL comes back. That file is downloaded into the document temp folder. The
 * outcome is reported through ResultCallback, so setCallback must come before start for onStart to
 * be seen. Context must be a LifecycleOwner, since each request is bound to it through RxLife.
 */
package com.elvivan.module.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import me.charity.core.net.ThrowableExtKt;

import rxhttp.wrapper.param.RxHttp;

public class ImageToTextConverter {

	private Context context;
	/**
	 * Paths still to upload, in order; index points at the one being uploaded.
	 */
	private List<String> pendingPaths = new ArrayList<>();
	/**
	 * Paths returned by each successful upload, in upload order; cleared on every start.
	 */
	private ArrayList<String> resultPaths = new ArrayList<>();
	private int index = 0;
	/**
	 * Number of paths to upload, fixed at start; uploading ends when index reaches it.
	 */
	private int total;
	private ResultCallback callback;

	public ImageToTextConverter(Context context, List<String> imagePaths) {
		this.context = context;
		pendingPaths.addAll(imagePaths);
		total = pendingPaths.size();
	}

	/**
	 * Replaces the pending list; a null or empty list is ignored and the old paths stay. The new
	 * list is only used by the next start, which recomputes total.
	 */
	public void setImagePaths(List<String> imagePaths) {
		if (imagePaths == null || imagePaths.size() == 0) {
			return;
		}
		if (pendingPaths.size() != 0) {
			pendingPaths.clear();
		}
		pendingPaths.addAll(imagePaths);
	}

	public void setCallback(ResultCallback callback) {
		this.callback = callback;
	}

	/**
	 * Throws IllegalArgumentException when there is nothing to upload. Otherwise it resets index,
	 * total and the result list so one converter can be started again, then uploads the first
	 * image.
	 */
	public void start() {
		if (pendingPaths.size() == 0) {
			throw new IllegalArgumentException("图片地址数组个数不能为0");
		}
		total = pendingPaths.size();
		index = 0;
		if (resultPaths.size() != 0) {
			resultPaths.clear();
		}
		if (callback != null) {
			callback.onStart();
		}
		processImage(pendingPaths.get(index));
	}

	/**
	 * A missing file or a failed upload stops the chain with onFailed: no later image is uploaded
	 * and nothing is submitted.
	 */
	private void processImage(String imagePath) {
		if (!FileUtils.isFileExists(imagePath)) {
			if (callback != null) {
				callback.onFailed("文件地址异常，制作失败");
			}
			return;
		}
		OssUploader.getInstance().uploadFile(imagePath, new OssUploader.UploadCallback() {
			@Override
			public void onStart() {

			}

			@Override
			public void onProgress(long progress, long max) {

			}

			@Override
			public void onSuccess(String filepath) {
				// Example with three paths: after the first and second success, index is 1 and 2
				// and the next path is uploaded; after the third, index equals total (3), so the
				// results are submitted.
				index += 1;
				resultPaths.add(filepath);
				if (index == total) {
					submitResults();
				} else {
					processImage(pendingPaths.get(index));
				}
			}

			@Override
			public void onFailed(String content) {
				if (callback != null) {
					// The uploader's own message is not passed on; the fixed message is reported
					// instead.
					callback.onFailed("文件地址异常，制作失败");
				}
			}
		});
	}

	/**
	 * One upload goes to the single-image endpoint; more are joined with commas, e.g. [a, b, c]
	 * becomes "a,b,c", for the multi-image endpoint.
	 */
	private void submitResults() {
		if (resultPaths.size() == 1) {
			submitSingleImage(resultPaths.get(0));
		} else {
			StringBuilder paths = new StringBuilder();
			for (int i = 0; i < resultPaths.size(); i++) {
				String path = resultPaths.get(i);
				if (i != 0) {
					paths.append(",");
				}
				paths.append(path);
			}
			submitMultiImage(paths.toString());
		}
	}

	/**
	 * The response string is taken as the task token for polling; errors reach onFailed through
	 * getErrorMsg.
	 */
	private void submitSingleImage(String imagePath) {
		RxHttp.postForm("/index/face/photoToText")
				.add("image", imagePath)
				.add("clean", 0)
				.add("type", "docx")
				.asResponse(String.class)
				.observeOn(AndroidSchedulers.mainThread()) // the callbacks update the screen
				.to(RxLife.to((LifecycleOwner) context))
				.subscribe(this::onSingleTaskCreated, this::onSingleSubmitError);
	}

	private void submitMultiImage(String imagePath) {
		RxHttp.postForm("/index/face/photoTomanyText")
				.add("image", imagePath)
				.add("clean", 0)
				.add("type", "docx")
				.asResponse(String.class)
				.observeOn(AndroidSchedulers.mainThread()) // the callbacks update the screen
				.to(RxLife.to((LifecycleOwner) context))
				.subscribe(this::onBatchTaskCreated, this::onMultiSubmitError);
	}

	private void onSingleTaskCreated(String taskId) throws Throwable {
		LogUtils.d(taskId);
		checkTaskIdAndPoll(taskId);
	}

	private void onSingleSubmitError(Throwable error) throws Throwable {
		if (callback != null) {
			callback.onFailed(ThrowableExtKt.getErrorMsg(error));
		}
	}

	private void onBatchTaskCreated(String taskId) throws Throwable {
		LogUtils.d(taskId);
		checkTaskIdAndPoll(taskId);
	}

	/**
	 * Shared by the single and multi paths: an empty or null token ends the flow with onFailed;
	 * otherwise polling starts.
	 */
	private void checkTaskIdAndPoll(String taskId) {
		if (TextUtils.isEmpty(taskId)) {
			if (callback != null) {
				callback.onFailed("创建任务失败");
			}
		} else {
			pollTaskResult(taskId);
		}
	}

	private void onMultiSubmitError(Throwable error) throws Throwable {
		if (callback != null) {
			callback.onFailed(ThrowableExtKt.getErrorMsg(error));
		}
	}

	/**
	 * Each poll passes the same token, and its response goes to downloadOrRetry with that token.
	 */
	private void pollTaskResult(String taskId) {
		RxHttp.postForm("/index/face/callbacktext")
				.add("token", taskId)
				.asResponse(String.class)
				.observeOn(AndroidSchedulers.mainThread()) // the callbacks update the screen
				.to(RxLife.to((LifecycleOwner) context))
				.subscribe(url -> onPollResult(taskId, url), this::onPollError);
	}

	private void onPollResult(String taskId, String url) throws Throwable {
		LogUtils.d(url);
		downloadOrRetry(url, taskId);
	}

	private void onPollError(Throwable error) throws Throwable {
		if (callback != null) {
			callback.onFailed(ThrowableExtKt.getErrorMsg(error));
		}
	}

	/**
	 * An empty URL schedules another poll after 5000 ms on the main thread, with no limit on
	 * attempts. A non-empty URL is downloaded to the document temp folder under the name
	 * AppStorageDirs derives from it.
	 */
	private void downloadOrRetry(final String url, final String taskId) {
		if (TextUtils.isEmpty(url)) {
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				@Override
				public void run() {
					pollTaskResult(taskId);
				}
			}, 5000);
		} else {
			final String path = AppStorageDirs.getDocumentTempDir() + AppStorageDirs.getUrlName(url);
			// An older file at the same path is deleted first, so the download starts from an
			// empty target.
			if (FileUtils.isFileExists(path)) {
				FileUtils.delete(path);
			}
			RxHttp.get(url)
					.asDownload(path)
					.observeOn(AndroidSchedulers.mainThread()) // the callbacks update the screen
				.to(RxLife.to((LifecycleOwner) context))
					.subscribe(this::onDownloadSuccess, this::onDownloadError);
		}
	}

	/**
	 * Hands the string emitted by the download to onSuccess.
	 */
	private void onDownloadSuccess(String ossUrl) throws Throwable {
		if (callback != null) {
			callback.onSuccess(ossUrl);
		}
	}

	private void onDownloadError(Throwable error) throws Throwable {
		if (callback != null) {
			callback.onFailed(ThrowableExtKt.getErrorMsg(error));
		}
	}


	/**
	 * onStart fires once per start; after it, the flow ends with either onSuccess or onFailed.
	 */
	public interface ResultCallback {
		void onStart();

		void onSuccess(String url);

		void onFailed(String message);
	}
}
