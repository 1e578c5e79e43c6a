/*
 * Wraps two kinds of preference storage in one class, chosen by the constructor. The one-argument
 * form (type 0) keeps a SharedPreferences file in data and its editor in extra, for typed reads
 * with fallbacks and committed writes. The two-argument form (type 13) keeps a Context in data and
 * a CoroutineDispatcher in extra, for writing a DataStore key and observing the DataStore. Methods
 * cast data and extra to the role they expect, so callers must build the instance with the
 * matching constructor. getInstance lazily shares one type-0 instance.
 */
package app.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.datastore.preferences.core.Preferences;

import com.talrevel.android.data.preferences.AppPreferencesDelegatesKt;
import com.talrevel.android.data.preferences.PreferenceStoreLambda;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;

public class ObjectHelper {

    /**
     * Volatile so that a thread passing the unlocked check in getInstance sees a fully constructed
     * instance.
     */
    public static volatile ObjectHelper instance = null;

    public final int type;
    /**
     * SharedPreferences for type 0, Context for type 13; stays null when type 0 is given a null
     * context.
     */
    public Object data;

    /**
     * SharedPreferences.Editor for type 0, CoroutineDispatcher for type 13.
     */
    public Object extra;

    public final Object runOnDispatcher(final Preferences.Key key, final Object data, Continuation continuation) {
        // Runs on the dispatcher from the type 13 constructor. The suspension marker is passed
        // through unchanged, and Unit is returned once the call finishes without suspending.
        Object result = BuildersKt.withContext((CoroutineDispatcher) this.extra, (scope, c) -> new PreferenceStoreLambda(() -> (Context) this.data, key, data).store(c), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Double-checked locking: the outer check skips the lock once built, and the inner check stops
     * two racing threads from both constructing; the context passed to later calls is not used.
     */
    public static ObjectHelper getInstance(Context context) {
        if (ObjectHelper.instance == null) {
            synchronized (ObjectHelper.class) {
                if (ObjectHelper.instance == null) {
                    ObjectHelper.instance = new ObjectHelper(context);
                }
            }
        }
        return ObjectHelper.instance;
    }

    /**
     * Needs a type 13 instance, since data is cast to Context here.
     */
    public final Flow observeData() {
        Context context = (Context) this.data;
        return AppPreferencesDelegatesKt.getAppPreferencesDatastore(context).getData();
    }

        /**
         * A missing key and a null preference file both give 0; the string and boolean readers
         * fall back to "" and false in the same way.
         */
        public final int getInt(String key) {
        return this.data != null ? ((SharedPreferences) this.data).getInt(key, 0) : 0;
        }

        public final String getString(String key) {
        return this.data != null ? ((SharedPreferences) this.data).getString(key, "") : "";
        }

        public final long getLong(String key) {
        return this.data != null ? ((SharedPreferences) this.data).getLong(key, 0) : 0;
        }

        public final boolean getBoolean(String key) {
        return ((SharedPreferences) this.data) != null ? ((SharedPreferences) this.data).getBoolean(key, false) : false;

        }

        /**
         * commit writes synchronously and its result is ignored; with a null editor the call does
         * nothing. The editor is shared, so any edit still pending on it is committed here too.
         */
        public final void putInt(int value, String key) {
        if (((android.content.SharedPreferences.Editor) this.extra) != null) {
            ((android.content.SharedPreferences.Editor) this.extra).putInt(key, value);
            ((android.content.SharedPreferences.Editor) this.extra).commit();

        }

        }

        public final void putString(String key, String value) {


        if (((android.content.SharedPreferences.Editor) this.extra) != null) {
            ((android.content.SharedPreferences.Editor) this.extra).putString(key, value);
            ((android.content.SharedPreferences.Editor) this.extra).commit();
        }
        }

        public final void putLong(long value, String key) {
        if (((android.content.SharedPreferences.Editor) this.extra) != null) {
            ((android.content.SharedPreferences.Editor) this.extra).putLong(key, value);
            ((android.content.SharedPreferences.Editor) this.extra).commit();

        }
        }

        public final void putBoolean(String key, boolean value) {
        if (((android.content.SharedPreferences.Editor) this.extra) != null) {
            ((android.content.SharedPreferences.Editor) this.extra).putBoolean(key, value);
            ((android.content.SharedPreferences.Editor) this.extra).commit();

        }

        }

        /**
         * The default only applies when the file exists; with null data, a default of 5 still
         * returns 0. The int default is widened to long.
         */
        public final long getLongWithDefault(int defaultValue, String key) {
        return this.data != null ? ((SharedPreferences) this.data).getLong(key, ((long) defaultValue)) : 0L;

        }

        public final int getIntWithDefault(int defaultValue, String key) {
        return this.data != null ? ((SharedPreferences) this.data).getInt(key, defaultValue) : 0;
        }


    /**
     * The application context keeps the shared instance from holding a shorter-lived context; mode
     * 0 is private, and one editor is reused by all writers.
     */
    public ObjectHelper(Context context) {
        this.type = 0;
        if (context != null) {
            SharedPreferences preference = context.getApplicationContext().getSharedPreferences("MASTER_VPN", 0);
            this.data = preference;
            this.extra = preference.edit();
        }
    }

    public ObjectHelper(Context workerContext, CoroutineDispatcher ctx) {
        this.type = 13;
        this.data = workerContext;
        this.extra = ctx;

    }
}
