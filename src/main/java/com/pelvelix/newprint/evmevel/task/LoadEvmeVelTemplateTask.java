/*
 * Reads the template JSON asset on a background thread, parses it into a list of template types,
 * and returns the list to a listener on the main thread. The parsed list is kept in a static
 * field, so later tasks in the process return the same list without reading the asset again.
 */
package com.pelvelix.newprint.evmevel.task;

import android.content.res.AssetManager;
import android.os.AsyncTask;

import com.alibaba.fastjson.JSON;
import com.pelvelix.newprint.base.App;
import com.pelvelix.newprint.evmevel.bean.EvmeVelTemplateType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.List;

public class LoadEvmeVelTemplateTask extends AsyncTask<String, Integer, List<EvmeVelTemplateType>> {
    public interface OnLoadTypeListListener {
        void onLoadTypeList(List<EvmeVelTemplateType> data);
    }

    /**
     * If the listener has been garbage-collected by the time the task finishes, the result is
     * dropped.
     */
    private WeakReference<OnLoadTypeListListener> refCallback = null;
    /**
     * Shared by all instances. It is assigned on any call that reaches parsing, including one
     * after a read error.
     */
    private static List<EvmeVelTemplateType> cacheList = null;

    public void setOnLoadTypeListListener(OnLoadTypeListListener callback) {
        this.refCallback = new WeakReference<>(callback);
    }

    @Override
    protected List<EvmeVelTemplateType> doInBackground(String... strings) {
        return loadList();
    }

    /**
     * Synchronizing on the class keeps two tasks running at the same time from both reading and
     * parsing the asset.
     */
    private synchronized static List<EvmeVelTemplateType> loadList()
    {
        if(cacheList != null) {
            return cacheList;
        }

        StringBuilder jsonStr = new StringBuilder();

        AssetManager am = App.getContext().getAssets();

        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;
        try {
            inputStreamReader = new InputStreamReader(am.open("evmevel/evmevel_template.json"));
            reader = new BufferedReader(inputStreamReader);

            String item;
            // The lines are joined without separators. That is harmless for JSON, where line
            // breaks are only whitespace between tokens.
            while ((item = reader.readLine()) != null) {
                //后面不需要加换行
                jsonStr.append(item);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        cacheList = JSON.parseArray(jsonStr.toString(), EvmeVelTemplateType.class);

        return cacheList;
    }

    @Override
    protected void onPostExecute(List<EvmeVelTemplateType> data) {
        super.onPostExecute(data);
        // This stays null when setOnLoadTypeListListener was never called.
        if (refCallback == null) {
            return;
        }

        OnLoadTypeListListener callback = refCallback.get();
        if (callback == null) {
            return;
        }

        callback.onLoadTypeList(data);
    }
}
