package client;

import board.BoardKey;
import board.Permit;
import board.PublicBoard;
import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer for the antivirus scan task: asks the public board, on first use, for the
 * permit to write whether the running scan is a reserved one.
 */
public final class ScanLazyInitializer implements Function0<Permit> {
    public final int kind;

    public ScanLazyInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Permit invoke() {
        return PublicBoard.INSTANCE.requestPermit(BoardKey.isReservedAntivirusScan);
    }
}
