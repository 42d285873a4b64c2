/*
 * Holds four untyped fields whose real types depend on which of three constructors built the
 * object. One constructor stores an empty set with two handler objects, one a Room database with
 * adapters, and one an item list built from a PrintHistoryDao and the registered block types. Both
 * methods cast fields back to specific types, so each works only when those fields hold the
 * expected types.
 */
package app.core.helpers;

import android.content.Context;

import app.callback4.CallbackFactory;
import app.flutter.print.MultiCallbackHandler;
import app.media.OcrManager;
import app.media.PrintHandler;
import app.options.BuilderOptions;

import com.pelvelix.newprint.print.param.ParamSwitchAdapter;
import com.pelvelix.newprint.room.database.LIDLDatabase_Impl;

import io.flutter.embedding.engine.FlutterJNI;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import markdown.block.BlockRegistry;

public final class PrintDatabaseHelper {
    public final Object database;
    public final Object insertAdapter;
    public final Object deleteOrUpdateAdapter;
    public Object restorationAdapter;

    public PrintDatabaseHelper() {
        this.database = new HashSet();
        this.insertAdapter = new PrintHandler(4);
        this.deleteOrUpdateAdapter = new OcrManager(4);
    }

    public PrintDatabaseHelper(LIDLDatabase_Impl lidlDatabase) {
        this.database = lidlDatabase;
        this.insertAdapter = new MultiEntityInsertionAdapter(lidlDatabase, 1);
        // Kind 2 deletes and kind 3 updates rows of lidl_portrait_exam_paper_restoration_data, so
        // both adapters work on one table.
        this.deleteOrUpdateAdapter = new EntityDeleteUpdateAdapter(lidlDatabase, 2);
        this.restorationAdapter = new EntityDeleteUpdateAdapter(lidlDatabase, 3);
    }

    public PrintDatabaseHelper(PrintHistoryDao printHistoryDao) {
        ArrayList baseItems = (ArrayList) printHistoryDao.database;
        LinkedHashSet registeredTypes = BlockRegistry.types;
        // The builder form has no setter for the block types, so all the core ones are enabled.
        Set typeSet = registeredTypes;
        ArrayList items = new ArrayList<>();
        items.addAll(baseItems);
        // Each requested type is resolved through the registry's type map.
        for (Class type : (Set<Class>) typeSet) {
            items.add(BlockRegistry.typeMap.get(type));
        }
        this.database = items;
        Object options = (BuilderOptions) printHistoryDao.options;
        // When options is null, an OcrManager(16) is used instead; either way the value must be a
        // CallbackFactory for the cast below.
        this.deleteOrUpdateAdapter = options == null ? new OcrManager(16) : options;
        this.restorationAdapter = (ArrayList) printHistoryDao.insertStatement;
        // insertAdapter must be assigned before the callback registration that follows, because
        // that call passes it to the MultiCallbackHandler.
        this.insertAdapter = (ArrayList) printHistoryDao.interceptors;
        ((CallbackFactory) this.deleteOrUpdateAdapter).createCallback(new MultiCallbackHandler(4, this.insertAdapter, Collections.EMPTY_MAP));
    }

    public File getFlutterLibFile(Context context) {
        ((PrintHandler) this.insertAdapter).getClass();
        // getDir with mode 0 returns the app-private directory for "lib", creating it if needed;
        // mapLibraryName gives the platform file name for flutter, such as libflutter.so.
        return new File(context.getDir("lib", 0), System.mapLibraryName("flutter"));
    }

    public void logFormatted(String pattern, Object... args) {
        String format = String.format(Locale.US, pattern, args);
        // The cast passes only when restorationAdapter is null or a ParamSwitchAdapter; when it is
        // null, the string is formatted but not passed on.
        if (((ParamSwitchAdapter) this.restorationAdapter) != null) {
            FlutterJNI.a(format);
        }
    }
}
