package com.zenvotro.ms.net.cz;

/**
 * 监听回调
 */
public interface ProgressListener {

    /**
     * 进度回调
     *
     * @param progress 已经进行的大小
     * @param total    总大小
     * @param done     是否完成
     */
    void onProgress(long progress, long total, boolean done);
}
