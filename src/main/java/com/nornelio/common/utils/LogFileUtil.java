/*
 * Writes debug messages to logcat and, optionally, to a log file, with both switched by the public
 * static flags. logWithTag does nothing unless enabled is true and the tag and message are
 * non-null. When writeToFile is set, each message is appended to logFilePath with a timestamp on
 * one background thread, so lines land in call order. logFilePath must be set before writeToFile
 * is turned on, since each write opens that path in append mode.
 */
package com.nornelio.common.utils;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 用于写log
 */
public class LogFileUtil {
    public static boolean enabled = false;
    public static boolean writeToFile = false;

    public static String logFilePath;


    /**
     * Shared by every write. It is only used from the single executor thread, so calls to format
     * never overlap.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private volatile static LogFileUtil instance;
    public static LogFileUtil getInstance(){
        // Double-checked locking on a volatile field makes every caller see one fully built
        // instance.
        if(instance == null){
            synchronized (LogFileUtil.class){
                if(instance == null){
                    instance = new LogFileUtil();
                }
            }
        }
        return instance;
    }

    /**
     * A single thread runs queued writes one after another, so appended lines never interleave.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    private void execute(Runnable runnable){
        executor.execute(runnable);
    }

    private LogFileUtil(){}

    private void writeLogToFile(final String message){
        PrintWriter writer = null;
        FileOutputStream fos = null;
        try {
            // The file is opened in append mode for each message and closed afterwards. A failure
            // is printed and dropped, and the caller is not told.
            fos = new FileOutputStream(new File(logFilePath),true);
            writer = new PrintWriter(fos);
            writer.write(dateFormat.format(new Date())
                    +"  :  "+message
                    +"\n");
            writer.flush();
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if (writer != null) {
                writer.close();
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void log(String message){
        logWithTag("LogFileUtil****-->",message);
    }

    public void logWithTag(String tag,final String message){
        if(!enabled || tag == null || message == null){

         return;
        }

        // Logcat output always uses the error level, whatever the message is.
        Log.e(tag,message);
        if(writeToFile){
            execute(new Runnable() {
                @Override
                public void run() {
                    writeLogToFile(message);
                }
            });
        }
    }
}
