/*
 * One class whose four untyped fields take a different role depending on which constructor built
 * the object, and each method assumes its matching role. With a SimpleArrayMap graph, addNode and
 * dfs produce a dependency-first ordering, and getEmptyList and poolList recycle lists through a
 * pool. With the parent-and-evaluator constructor, the object is a scope: values are looked up and
 * set along a parent chain, and expressions are evaluated through the stored evaluator. The
 * TranslateJni role writes three rapid-response files, then records which of them exist, and the
 * Throwable role captures an exception and its causes as a linked chain.
 */
package androidx.constraintlayout.core;

import android.util.SparseArray;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools$SimplePool;

import com.google.android.gms.internal.ads.zzaf;
import com.google.android.gms.internal.ads.zzbap;
import com.google.android.gms.internal.ads.zzbgm;
import com.google.android.gms.internal.measurement.zzae;
import com.google.android.gms.internal.measurement.zzag;
import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.mlkit_translate.zzkj;
import com.google.android.gms.internal.mlkit_translate.zzkl;
import com.google.android.gms.internal.mlkit_translate.zzme;
import com.google.android.gms.internal.mlkit_translate.zzmg;
import com.google.android.gms.internal.mlkit_translate.zzmu;
import com.google.android.gms.internal.mlkit_translate.zzoo;
import com.google.android.gms.internal.mlkit_translate.zzpp;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbabj;
import com.google.android.gms.measurement.internal.zzn;
import com.google.android.gms.oss.licenses.zze;
import com.google.firebase.auth.internal.zzk;
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;
import com.google.mlkit.common.sdkinternal.MLTaskExecutor;
import com.google.mlkit.common.sdkinternal.ModelType;
import com.google.mlkit.common.sdkinternal.zzh;
import com.google.mlkit.nl.translate.internal.TranslateJni;
import com.google.mlkit.nl.translate.internal.zzac;
import com.google.mlkit.nl.translate.internal.zzc;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public class Cache {
    /**
     * Each field's meaning depends on the constructor, so a cast in a method only succeeds when
     * the object was built for that method's role.
     */
    public Object mIndexedVariables;
    public Object optimizedArrayRowPool;
    public Object solverVariablePool;
    public Object arrayRowPool;

    /**
     * Stores the four references as given, so the caller's objects are shared rather than copied.
     */
    public Cache(zbabj optimizedArrayRowPool, Object arrayRowPool, zbabj solverVariablePool, Object mIndexedVariables) {
        this.optimizedArrayRowPool = optimizedArrayRowPool;
        this.arrayRowPool = arrayRowPool;
        this.solverVariablePool = solverVariablePool;
        this.mIndexedVariables = mIndexedVariables;
    }

    /**
     * Registers a node with a null dependency list only when it is absent, so a node that already
     * has dependencies keeps them and a repeated call does nothing.
     */
    public void addNode(Object node) {
        if (((SimpleArrayMap) arrayRowPool).indexOfKey(node) < 0) {
            ((SimpleArrayMap) arrayRowPool).put(node, null);
        }
    }

    /**
     * Post-order depth-first walk: a node is appended only after all of its dependencies, so for A
     * depending on B, dfs(A) yields [B, A]. Nodes already in result are skipped, and meeting a
     * node still in visiting means the current path loops back, so the walk throws.
     */
    public void dfs(Object node, ArrayList result, HashSet visiting) {
        if (result.contains(node)) {
            return;
        }
        if (visiting.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visiting.add(node);
        SimpleArrayMap simpleArrayMap = (SimpleArrayMap) arrayRowPool;
        // A node with no entry or a null entry is treated as a leaf.
        ArrayList<Object> dependencies = (ArrayList) simpleArrayMap.getOrDefault(node, null);
        if (dependencies != null) {
            int size = dependencies.size();
            for (int i = 0; i < size; i++) {
                dfs(dependencies.get(i), result, visiting);
            }
        }
        // The node leaves visiting before it joins result, so reaching it again by another path
        // returns early instead of reporting a cycle.
        visiting.remove(node);
        result.add(node);
    }

    /**
     * The pool's acquire gives null when it holds no list, so a fresh list is created only then.
     */
    public ArrayList getEmptyList() {
        ArrayList list = (ArrayList) ((Pools$SimplePool) optimizedArrayRowPool).acquire();
        return list == null ? new ArrayList() : list;
    }

    public void poolList(ArrayList list) {
        // The list is cleared before release so the next getEmptyList caller receives an empty
        // list.
        list.clear();
        ((Pools$SimplePool) optimizedArrayRowPool).release(list);
    }

    /**
     * Mode 1 builds the graph role used by addNode, dfs and the list pool. Mode 2 builds four
     * maps. Modes 4, 5 and 6 leave every field null, and any other mode creates three pools of 256
     * and a 32-slot SolverVariable array.
     */
    public Cache(int mode) {
        if (mode != 1) {
            if (mode != 2) {
                if (mode != 4 && mode != 5 && mode != 6) {
                    this.optimizedArrayRowPool = new Pools$SimplePool(256, 1);
                    this.arrayRowPool = new Pools$SimplePool(256, 1);
                    this.solverVariablePool = new Pools$SimplePool(256, 1);
                    this.mIndexedVariables = new SolverVariable[32];
                    return;
                }
                return;
            }
            this.optimizedArrayRowPool = new ArrayMap();
            this.arrayRowPool = new SparseArray();
            this.solverVariablePool = new LongSparseArray();
            this.mIndexedVariables = new ArrayMap();
            return;
        }
        this.optimizedArrayRowPool = new Pools$SimplePool(10, 0);
        this.arrayRowPool = new SimpleArrayMap();
        this.solverVariablePool = new ArrayList();
        this.mIndexedVariables = new HashSet();
    }

    /**
     * Evaluates each element that the expression's index iterator yields, in order, and keeps only
     * the latest result. It stops at the first zzag result and returns zzap.zzf when there are no
     * indices.
     */
    public zzap evaluateExpression(zzae expression) {
        zzap result = zzap.zzf;
        Iterator indices = expression.zzk();
        while (indices.hasNext()) {
            result = ((zzn) this.arrayRowPool).zza(this, expression.zze(((Integer) indices.next()).intValue()));
            if (result instanceof zzag) {
                break;
            }
        }
        return result;
    }

    public zzap resolve(zzap value) {
        return ((zzn) this.arrayRowPool).zza(this, value);
    }

    /**
     * The child shares this scope's evaluator but starts with empty value and protected-name maps,
     * so its own bindings hide the parent's without changing them.
     */
    public Cache newChild() {
        return new Cache(this, (zzn) this.arrayRowPool);
    }

    /**
     * Searches this scope first, then each ancestor in turn. It throws IllegalArgumentException,
     * for example "x is not defined", when no scope up to the root holds the name.
     */
    public zzap getVariable(String name) {
        Map map = (Map) this.solverVariablePool;
        if (map.containsKey(name)) {
            return (zzap) map.get(name);
        }
        Cache parent = (Cache) this.optimizedArrayRowPool;
        if (parent == null) {
            throw new IllegalArgumentException(String.format("%s is not defined", name));
        }
        return parent.getVariable(name);
    }

    /**
     * Always binds in this scope and never climbs to a parent. Names present in mIndexedVariables
     * are silently left unchanged, and a null value removes the local binding.
     */
    public void putVariable(String name, zzap value) {
        if (((Map) this.mIndexedVariables).containsKey(name)) {
            return;
        }
        if (value == null) {
            ((Map) this.solverVariablePool).remove(name);
        } else {
            ((Map) this.solverVariablePool).put(name, value);
        }
    }

    public void setVariable(String name, zzap value) {
        Map map = (Map) this.solverVariablePool;
        // When the name is missing here but some ancestor has it, the update goes to that
        // ancestor's binding. For example, if the parent holds x and the child does not,
        // child.setVariable("x", v) changes the parent's x. Otherwise it binds locally, just as
        // putVariable does.
        if (map.containsKey(name) || this.optimizedArrayRowPool == null || !((Cache) this.optimizedArrayRowPool).hasVariable(name)) {
            if (((Map) this.mIndexedVariables).containsKey(name)) {
                return;
            }
            if (value == null) {
                ((Map) this.solverVariablePool).remove(name);
            } else {
                ((Map) this.solverVariablePool).put(name, value);
            }
        } else {
            ((Cache) this.optimizedArrayRowPool).setVariable(name, value);
        }
    }

    /**
     * Walks the same parent chain as getVariable, but reports absence with false instead of
     * throwing.
     */
    public boolean hasVariable(String name) {
        Map map = (Map) this.solverVariablePool;
        if (map.containsKey(name)) {
            return true;
        }
        Cache parent = (Cache) this.optimizedArrayRowPool;
        if (parent != null) {
            return parent.hasVariable(name);
        }
        return false;
    }

    /**
     * Only the engine is set here, so the three path fields stay null until prepareModels runs.
     */
    public Cache(TranslateJni translateJni) {
        this.mIndexedVariables = translateJni;
    }

    public static final String getExistingPath(File file) {
        if (file.exists()) {
            return file.getPath();
        }
        return null;
    }

    /**
     * Writes three remotely configured strings as files in the language pair's model directory. A
     * write failure is logged, not thrown. It then records, from the modelDir argument, the path
     * of each of the three files, or null for any file that does not exist.
     */
    public void prepareModels(String modelDir, String sourceLanguage, String targetLanguage) {
        com.google.mlkit.nl.translate.internal.zzae modelManager = ((TranslateJni) this.mIndexedVariables).zzb;
        File modelDirUnsafe = modelManager.zzc.getModelDirUnsafe(zzac.zzf(sourceLanguage, targetLanguage), ModelType.TRANSLATE, false);
        String languagePairName = com.google.mlkit.nl.translate.internal.zzae.zzh(sourceLanguage, targetLanguage);
        try {
            zzc.zza(modelDirUnsafe);
            zzpp remoteConfig = (zzpp) modelManager.zzd.field;
            // The config key and the file name both use the same languagePairName, so each file
            // matches its config entry.
            String key = String.format("nl_translate_rapid_response_nmt_%s", languagePairName);
            String content = remoteConfig.zzf(key);
            com.google.mlkit.nl.translate.internal.zzae.zzf(modelDirUnsafe, String.format("nmt_rapid_response_%s.pb.bin", com.google.mlkit.nl.translate.internal.zzae.zzh(sourceLanguage, targetLanguage)), content);
            zzpp remoteConfig2 = (zzpp) modelManager.zzd.field;
            String key2 = String.format("nl_translate_rapid_response_pbmt_%s", languagePairName);
            content = remoteConfig2.zzf(key2);
            com.google.mlkit.nl.translate.internal.zzae.zzf(modelDirUnsafe, String.format("fallback_to_pb_%s.pb.bin", com.google.mlkit.nl.translate.internal.zzae.zzh(sourceLanguage, targetLanguage)), content);
            zzpp remoteConfig3 = (zzpp) modelManager.zzd.field;
            String key3 = String.format("nl_translate_rapid_response_stt_%s", languagePairName);
            content = remoteConfig3.zzf(key3);
            com.google.mlkit.nl.translate.internal.zzae.zzf(modelDirUnsafe, String.format("stt_rapid_response_%s.pb.bin", com.google.mlkit.nl.translate.internal.zzae.zzh(sourceLanguage, targetLanguage)), content);
        } catch (IOException e) {
            // Report that the rapid-response files could not be written.
            zzk languagePair = new zzk(9);
            languagePair.zzb = sourceLanguage;
            languagePair.zzc = targetLanguage;
            zzmu languagePairInfo = new zzmu(languagePair);
            zzoo logger = modelManager.zzb.zza;
            zzme errorCode = zzme.RAPID_RESPONSE_COULD_NOT_BE_WRITTEN;
            zzkl eventName = zzkl.ON_DEVICE_TRANSLATOR_LOAD;
            zzaf loadLogEvent = new zzaf(4);
            loadLogEvent.zzb = languagePairInfo;
            loadLogEvent.zzg = errorCode;
            zzbgm eventBuilder = new zzbgm();
            eventBuilder.zzc = zzkj.TYPE_THICK;
            eventBuilder.zze = new zzmg(loadLogEvent);
            zze event = zze.zzf(eventBuilder);
            String logContext = logger.zzh();
            Object executorHandle = MLTaskExecutor.zza;
            // The error event is submitted to an executor rather than logged inline, and
            // prepareModels then continues to the path lookup below.
            zzh.INSTANCE.execute(new zzbap(logger, event, eventName, logContext));
        }
        // These files are resolved against the modelDir argument, not the directory written above,
        // and the lookup happens even if writing failed part-way.
        File nmtFile = new File(modelDir, String.format("nmt_rapid_response_%s.pb.bin", com.google.mlkit.nl.translate.internal.zzae.zzh(sourceLanguage, targetLanguage)));
        File fallbackFile = new File(modelDir, String.format("fallback_to_pb_%s.pb.bin", com.google.mlkit.nl.translate.internal.zzae.zzh(sourceLanguage, targetLanguage)));
        File sttFile = new File(modelDir, String.format("stt_rapid_response_%s.pb.bin", com.google.mlkit.nl.translate.internal.zzae.zzh(sourceLanguage, targetLanguage)));
        this.optimizedArrayRowPool = getExistingPath(nmtFile);
        this.arrayRowPool = getExistingPath(fallbackFile);
        this.solverVariablePool = getExistingPath(sttFile);
    }

    public Cache(Throwable throwable, StackTraceTrimmingStrategy stackTraceTrimmingStrategy) {
        // Captures the message, the class name and the trimmed stack frames at construction, so
        // the snapshot no longer needs the Throwable.
        this.optimizedArrayRowPool = throwable.getLocalizedMessage();
        this.arrayRowPool = throwable.getClass().getName();
        this.solverVariablePool = stackTraceTrimmingStrategy.getTrimmedStackTrace(throwable.getStackTrace());
        Throwable cause = throwable.getCause();
        // Recursing on each cause builds a linked chain through mIndexedVariables that ends in
        // null at the root cause.
        this.mIndexedVariables = cause != null ? new Cache(cause, stackTraceTrimmingStrategy) : null;
    }

    /**
     * Scope role: optimizedArrayRowPool is the parent, or null for the root; arrayRowPool
     * evaluates; solverVariablePool holds values; mIndexedVariables holds protected names.
     */
    public Cache(Cache parent, zzn evaluator) {
        this.optimizedArrayRowPool = parent;
        this.arrayRowPool = evaluator;
        this.solverVariablePool = new HashMap();
        this.mIndexedVariables = new HashMap();
    }
}
