package com.example.bzc.myteacher.reader.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台线程池
 */
public class ThreadUtil {
    private static final ThreadUtil instance = new ThreadUtil();
    private final ExecutorService executor = Executors.newFixedThreadPool(4);

    public static ThreadUtil getInstance() {
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
