package app.scan;

import java.util.ArrayList;

import app.scan.data.EngineScanResult;
import app.model.ScanTarget;

public interface ScanEngine {
    public String getEngineName();
    public void init() throws Exception;
    public void close();
    // 만들어진 엔진에서 동작.
    // 스캔타겟을 만들어서 엔진별로 스캔을 진행할 수 있도록 돕자.
    public EngineScanResult scanning(ScanTarget targetPath) throws Exception;
    /**
     * Batch form of scanning; FilePatternScanner skips targets that give no result.
     */
    public ArrayList<EngineScanResult> scanning(ArrayList<ScanTarget> targetPaths) throws Exception;
}
