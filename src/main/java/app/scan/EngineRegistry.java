package app.scan;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.security3.CdnFileDecryptor;
import app.model.ScanTarget;

/**
 * The one set of scan engines shared by scanning and updating, by engine name, and the paths
 * excluded from scans. An engine is built on first request and opened (init) once a scan needs it.
 */
public final class EngineRegistry {
    private static EngineRegistry instance;

    /** Package names of installed apps and paths of files that scans skip. */
    public final ConcurrentHashMap<String, Boolean> excludePathMap = new ConcurrentHashMap<>();

    public final HashMap<String, ScanEngine> scanEngines = new HashMap<>();
    public final HashSet<String> openedEngines = new HashSet<>();

    public static synchronized EngineRegistry getInstance() {
        if (instance == null) {
            instance = new EngineRegistry();
        }
        return instance;
    }

    /**
     * Builds the named engines that are not built yet; with open, also opens those not opened yet.
     * Names of engines this build doesn't hold are skipped.
     */
    public synchronized void initialize(Context context, List<String> engineNames, boolean open) throws Exception {
        Context appContext = context.getApplicationContext();
        for (String name : engineNames) {
            ScanEngine engine = this.scanEngines.get(name);
            if (engine == null) {
                engine = createEngine(appContext, name);
                if (engine == null) {
                    continue;
                }
                this.scanEngines.put(name, engine);
            }
            if (open && !this.openedEngines.contains(name)) {
                engine.init();
                this.openedEngines.add(name);
            }
        }
    }

    public static ScanEngine createEngine(Context context, String name) {
        if (WhiteListEngine.ENGINE_NAME.equals(name)) {
            WhiteListEngine engine = new WhiteListEngine();
            engine.context = context;
            engine.crypto = new CdnFileDecryptor(context);
            return engine;
        }
        if (BlackListEngine.ENGINE_NAME.equals(name)) {
            BlackListEngine engine = new BlackListEngine();
            engine.context = context;
            engine.crypto = new CdnFileDecryptor(context);
            return engine;
        }
        if (FilePatternScanner.ENGINE_NAME.equals(name)) {
            return new FilePatternScanner(context);
        }
        if (BitCloudEngine.ENGINE_NAME.equals(name)) {
            BitCloudEngine engine = new BitCloudEngine();
            engine.context = context;
            return engine;
        }
        return null;
    }

    public synchronized ScanEngine getScanEngine(String name) {
        return this.scanEngines.get(name);
    }

    public synchronized UpdatableEngine getUpdateEngine(String name) {
        ScanEngine engine = this.scanEngines.get(name);
        return engine instanceof UpdatableEngine ? (UpdatableEngine) engine : null;
    }

    /** Whether the white list engine, when built, holds the target (hash as in checkWhiteList). */
    public boolean matchesDefaultEngine(ScanTarget target, String hash) {
        ScanEngine engine = getScanEngine(WhiteListEngine.ENGINE_NAME);
        return engine instanceof WhiteListEngine && ((WhiteListEngine) engine).checkWhiteList(target, hash) != null;
    }
}
