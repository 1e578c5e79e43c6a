package app.helpers;

import scanner.ScanCallback;
import scanner.ScanError;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.compose.runtime.b1_2;
import androidx.compose.ui.input.pointer.p_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.b0_2;
import androidx.recyclerview.widget.u1_2;
import androidx.work.u_2;
import androidx.work.w_2;
import androidx.work.x_2;

import descriptor.CopyDefaultsMarker;
import descriptor.MethodDescriptor;
import descriptor.ResultCallback;

import signature.TypeNames;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.talrevel.android.data.preferences.AppPreferencesDelegates;
import com.talrevel.android.data.preferences.PreferenceStoreLambda;

import typeadapter.OperationState;
import typeadapter.PropertyRef;

import j5.h1_2;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.q_2;
import kotlin.collections.t_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;

import futures.WorkHandler;

import lb.i_2;

import tasks.TaskListener;

import keys.PreferenceKeyName;

import wb.l_2;

import executor.Scheduler;

import geometry.Bounds;

import containers.SizedContainer;
import holders.ValueHolder;

import androidx.datastore.core.g_2;

import com.google.zxing.h_2;

/**
 * One class serves many unrelated roles, and type records which constructor built it. What data
 * and extra hold depends on that constructor, so each method only works on an instance built by
 * the matching constructor.
 */
public class ObjectHelper implements x_2, TaskListener, ScanCallback {


    /**
     * volatile, so the unlocked null check in getInstance never sees a half-built instance.
     */
    public static volatile ObjectHelper instance = null;

    public final int type;
    public Object data;

    public Object extra;

    public final Object runOnDispatcher(final PreferenceKeyName key, final Object data, Continuation continuation) {
        // Runs on the dispatcher from the type 13 constructor. The suspension marker is passed
        // through unchanged, and i_2.a is returned once the call finishes without suspending.
        Object result = BuildersKt.withContext((CoroutineDispatcher) this.extra, new PreferenceStoreLambda(this, key, data, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return i_2.a;
    }

    /**
     * Double-checked locking. Only the first caller's context is used, and later calls ignore
     * theirs.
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
     * The value is swapped under the holder's lock. The runnable j is posted only when the
     * previous value was a0_2.k, so later calls skip the post until the value is back at a0_2.k.
     */
    public final void setState(final OperationState state) {
        final a0_2 mutableStateHolder = (b0_2) this.data;
        boolean mutateCurrentState;
        synchronized (mutableStateHolder.a) {
            mutateCurrentState = mutableStateHolder.f == a0_2.k;
            mutableStateHolder.f = state;
        }
        if (mutateCurrentState) {
            Scheduler.getInstance().postToMainThread(mutableStateHolder.j);
        }
        // Only w_2 and u_2 states complete the handler. Any other state just replaces the held
        // value.
        if (state instanceof w_2) {
            ((WorkHandler) this.extra).setResult((w_2) state);
        } else if (state instanceof u_2) {
            ((WorkHandler) this.extra).setFailure(((u_2) state).b);
        }
    }

    public final Flow observeData() {
        // Only valid for the type 13 constructor, where data is the worker context.
        Context context = (Context) this.data;
        PropertyRef property = AppPreferencesDelegates.properties[0];
        return ((g_2) AppPreferencesDelegates.dataStore.a(context, property)).b();
    }

    public ObjectHelper(CardView view) {
        this.type = 1;
        this.extra = view;
    }

    @Override
    public final void onResults(List resultPoints) {

        for (h_2 point : (List<h_2>) resultPoints) {
            ViewfinderView viewfinderView = ((DecoratedBarcodeView) this.extra).e;
            // Each viewfinder list keeps at most 20 points and drops the rest, but the full list
            // is still forwarded below.
            if (viewfinderView.s.size() < 20) {
                viewfinderView.s.add(point);
            }
        }

        // Forward ke callback
        ((ScanCallback) this.data).onResults(resultPoints);
    }

    @Override
    public final void onError(ScanError error) {
        // Forward
        ((ScanCallback) this.data).onError(error);
    }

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
         * commit writes synchronously on the calling thread, and its boolean result is ignored.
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

        @Override
        public String toString() {
        switch (this.type) {
            case 9:
                return "Factory[type=" + ((Class) this.data).getName() + ",adapter=" + ((h1_2) this.extra) + "]";
            case 11: {
                String dump;
                Formatter formatter = new Formatter();
                try {
                    int row = 0;
                    // Each row prints its index and then f|e. A null row prints a blank entry.
                    for (u1_2 codeword : (u1_2[]) this.extra) {
                        if (codeword == null) {
                            formatter.format("%3d:    |   %n", row);
                        } else {
                            formatter.format("%3d: %3d|%3d%n", row, codeword.f, codeword.e);
                        }
                        row++;
                    }
                    dump = formatter.toString();
                } catch (Throwable thrown) {
                    // Closes the formatter on failure too, and attaches any close error to the
                    // original as suppressed.
                    try {
                        throw thrown;
                    } finally {
                        try {
                            formatter.close();
                        } catch (Throwable closeError) {
                            thrown.addSuppressed(closeError);
                        }
                    }
                }
                formatter.close();
                return dump;
            }
            default:
                return super.toString();
        }
        }

        /**
         * Without preferences this returns 0, not defaultValue.
         */
        public final long getLongWithDefault(int defaultValue, String key) {
        return this.data != null ? ((SharedPreferences) this.data).getLong(key, ((long) defaultValue)) : 0L;

        }

        public final int getIntWithDefault(int defaultValue, String key) {
        return this.data != null ? ((SharedPreferences) this.data).getInt(key, defaultValue) : 0;
        }

        public final void registerMethod(String name, l_2 mapper) {
        Map signatures = ((p_2) this.extra).a;
        String className = (String) this.data;

        ResultCallback callback = new ResultCallback(this, name);
        mapper.invoke(callback);

        ArrayList<String> paramTypes = new ArrayList<>(q_2.w0(callback.parameters));
        for (Pair parameter : (ArrayList<Pair>) callback.parameters) {
            paramTypes.add((String) parameter.getFirst());
        }
        ArrayList arrayList = new ArrayList(q_2.w0(callback.parameters));
        for (Pair parameter : (ArrayList<Pair>) callback.parameters) {
            arrayList.add((CopyDefaultsMarker) parameter.getSecond());
        }

        String returnType = (String) callback.returnType.getFirst();

        // Return types longer than one character are wrapped as object types. For example,
        // "java/lang/String" becomes "Ljava/lang/String;", while a one-character type such as "V"
        // stays as it is. Parameters are joined with no separator.
        String jvmDescriptor = callback.name + '(' + t_2.R0(paramTypes, "", null, null, TypeNames.transform, 30) + ')' + (returnType.length() > 1 ? "L" + returnType + ";" : returnType);
        String first = className + "." + jvmDescriptor;
        MethodDescriptor methodDescriptor = new MethodDescriptor((CopyDefaultsMarker) callback.returnType.getSecond(), arrayList);
        MethodDescriptor methodDescriptor2 = methodDescriptor;
        Pair<String, MethodDescriptor> pair2 = new Pair<>(first, methodDescriptor2);
        // A second registration with the same class, name and signature replaces the first.
        signatures.put(pair2.getFirst(), pair2.getSecond());
        }

        public final boolean isCornerOverlapPrevented() {
        return ((CardView) this.extra).getPreventCornerOverlap();
        }

        public final void setCardPadding(int left, int top, int right, int bottom) {
        ((CardView) this.extra).p.set(left, top, right, bottom);
        CardView cardView = (CardView) this.extra;
        // The requested padding is added to the matching side of o. For example, left 8 with
        // o.left 4 applies 12.
        CardView.d(cardView, left + ((CardView) this.extra).o.left, top + ((CardView) this.extra).o.top, right + ((CardView) this.extra).o.right, bottom + ((CardView) this.extra).o.bottom);
        }

        public final void attachNode(androidx.compose.ui.node.a node, boolean toFront) {

        if (toFront) {
            ((b1_2) this.data).a(node);
        } else {
            // The node goes into extra only when data.b(node) returns false.
            if (!((b1_2) this.data).b(node)) {
                ((b1_2) this.extra).a(node);
            }
        }
        }

       /**
        * Removes from both sets, so the caller need not know which one holds the node.
        */
       public final void removeNode(androidx.compose.ui.node.a node) {

        ((b1_2) this.data).i(node);
        ((b1_2) this.extra).i(node);

        }

    public ObjectHelper(Context context) {
        this.type = 0;
        // The application context is used so no shorter-lived context is kept. A null context
        // leaves both fields null. The getters then return 0, "" or false, and the put methods do
        // nothing.
        if (context != null) {
            SharedPreferences preference = context.getApplicationContext().getSharedPreferences("MASTER_VPN", 0);
            this.data = preference;
            this.extra = preference.edit();
        }
    }

    /**
     * Tries the exact row first, then rows 1 to 4 away, checking below before above at each
     * distance. For example, with min 10 and y2 13, indices 3, 2, 4, 1, 5 and so on are tried.
     * Returns null when nothing is found within 4 rows.
     */
    public final u1_2 findNearest(int y2) {
        // y2 must lie within the bounds, or this index is outside the array.
        u1_2 slot = ((u1_2[]) this.extra)[offsetOf(y2)];
        if (slot != null) {
            return slot;
        }
        for (int i = 1; i < 5; i++) {
            int bottom = (offsetOf(y2) - i);
            if (bottom >= 0 && ((u1_2[]) this.extra)[bottom] != null) {
                return ((u1_2[]) this.extra)[bottom];
            }

            int top = (offsetOf(y2) + i);
            if (top < ((u1_2[]) this.extra).length && ((u1_2[]) this.extra)[top] != null) {
                return ((u1_2[]) this.extra)[top];
            }
        }
        return null;
    }

    public final int offsetOf(int y2) {
        return y2 - ((Bounds) this.data).min;

    }
    public ObjectHelper(Bounds bounds) {
        this.type = 11;
        this.data = new Bounds(bounds);
        // One slot per row, both ends included. For example, min 10 and max 14 give 5 slots.
        this.extra = new u1_2[bounds.max - bounds.min + 1];
    }

    /**
     * Writes the error-correction symbols into the tail of toEncode and keeps the head as data.
     * For example, with length 10 and ecBytes 4, entries 0 to 5 are data and entries 6 to 9 are
     * overwritten.
     */
    public final void encodeReedSolomon(int ecBytes, int[] toEncode) {
        if (ecBytes == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        int dataBytes = toEncode.length - ecBytes;
        if (dataBytes <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }

        // extra caches generator polynomials by degree, so index d holds degree d. It grows only
        // as far as the largest ecBytes requested so far.
        if (ecBytes >= ((List<h8.b_2>) this.extra).size()) {
            List<h8.b_2> genCoEfficientsList = (List<h8.b_2>) this.extra;

            h8.b_2 lastGenericGFPoly = genCoEfficientsList.get(genCoEfficientsList.size() - 1);
            for (int d = ((List<h8.b_2>) this.extra).size(); d <= ecBytes; d++) {
                // Each new degree multiplies the previous generator by a first-degree factor taken
                // from field.a at d - 1 + field.g.
                int[] coefficients = {1, ((h8.a) this.data).a[d - 1 + ((h8.a) this.data).g]};
                h8.b_2 nextGenericGFPoly = new h8.b_2((h8.a) this.data, coefficients);
                lastGenericGFPoly = lastGenericGFPoly.f(nextGenericGFPoly);
                ((List<h8.b_2>) this.extra).add(lastGenericGFPoly);
            }
        }

        h8.b_2 generator = ((List<h8.b_2>) this.extra).get(ecBytes);
        int[] infoCoefficients = new int[dataBytes];
        System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);

        h8.a field = (h8.a) this.data;

        // Strip leading zero coefficients of the data polynomial
        if (dataBytes == 0) {
            throw new IllegalArgumentException();
        }
        // Leading zero coefficients are stripped. If every data symbol is zero, the polynomial
        // becomes {0}.
        if (dataBytes > 1 && infoCoefficients[0] == 0) {
            int firstNonZero;
            for (firstNonZero = 1; firstNonZero < dataBytes && infoCoefficients[firstNonZero] == 0; firstNonZero++) {
            }
            if (firstNonZero == dataBytes) {
                infoCoefficients = new int[]{0};
            } else {
                int trimmedLength = dataBytes - firstNonZero;
                int[] trimmed = new int[trimmedLength];
                System.arraycopy(infoCoefficients, firstNonZero, trimmed, 0, trimmedLength);
                infoCoefficients = trimmed;
            }
        }

        // Shift the data polynomial up by ecBytes degrees
        if (ecBytes < 0) {
            throw new IllegalArgumentException();
        }
        int infoLength = infoCoefficients.length;
        // The extra ecBytes trailing slots stay zero, which multiplies the data by x^ecBytes
        // before dividing.
        int[] product = new int[ecBytes + infoLength];
        for (int i = 0; i < infoLength; i++) {
            product[i] = field.c(infoCoefficients[i], 1);
        }
        h8.b_2 info = new h8.b_2(field, product);

        // Polynomial long division by the generator; only the remainder is kept
        if (!field.equals(generator.a_2)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (generator.d()) {
            throw new IllegalArgumentException("Divide by 0");
        }
        int[] generatorCoefficients = generator.b;
        int inverseLeadingTerm = field.b(generator.c(generatorCoefficients.length - 1));
        h8.b_2 quotient = field.c;
        h8.b_2 term;
        for (; info.b.length - 1 >= generatorCoefficients.length - 1 && !info.d(); info = info.a(term)) {
            int[] infoTerms = info.b;
            int degreeDifference = infoTerms.length - 1 - (generatorCoefficients.length - 1);
            int scale = field.c(info.c(infoTerms.length - 1), inverseLeadingTerm);
            term = generator.g(degreeDifference, scale);
            quotient = quotient.a(field.a(degreeDifference, scale));
        }
        int[] remainder = (new h8.b_2[]{quotient, info})[1].b;
        // A remainder shorter than ecBytes is left-padded with zeros. For example, with ecBytes 4
        // and a 3-term remainder, toEncode[6] becomes 0 and the remainder fills 7 to 9.
        int paddedZeroLength = ecBytes - remainder.length;
        for (int i = 0; i < paddedZeroLength; i++) {
            toEncode[dataBytes + i] = 0;
        }
        System.arraycopy(remainder, 0, toEncode, dataBytes + paddedZeroLength, remainder.length);
    }

    /**
     * Seeds the generator cache with the constant polynomial 1 at degree 0.
     */
    public ObjectHelper(h8.a field) {
        this.type = 10;
        this.data = field;
        this.extra = new ArrayList();
        ((List<h8.b_2>) this.extra).add(new h8.b_2(field, new int[]{1}));
    }

    public ObjectHelper(p_2 adapterBuilder, String classname) {
        this.type = 15;
        this.extra = adapterBuilder;
        this.data = classname;
    }

    public ObjectHelper() {
        this.type = 2;
        this.data = new b1_2(0);
        this.extra = new b1_2(0);
    }

    public ObjectHelper(int type) {
        this.type = type;
        if (type == 5) {
            this.data = new b0_2();
            this.extra = new WorkHandler();
            // setState casts data and extra, so both must be assigned before this call.
            setState(x_2.b);
        } else if (type == 7) {
            this.data = "";
            this.extra = new ArrayList<>();
        } else if (type == 14) {
            this.data = new ArrayList<>();
        } else if (type != 6) {
            this.data = new SizedContainer(6);
            this.extra = new ValueHolder();
        }
    }


    public ObjectHelper(Object anObject) {
        this.type = 16;
        this.data = anObject;
        // Records the thread that built this instance.
        this.extra = Thread.currentThread();
    }

    public ObjectHelper(Context workerContext, CoroutineDispatcher ctx) {
        this.type = 13;
        this.data = workerContext;
        this.extra = ctx;

    }
    public ObjectHelper(int type, ViewGroup viewGroup, Object data) {
        this.type = type;
        this.extra = viewGroup;
        this.data = data;
    }

   public ObjectHelper(int type, Object data, ArrayList jobs) {
        this.type = type;
        this.data = data;
        this.extra = jobs;
   }

}
