package kk0;

import java.util.concurrent.ThreadFactory;

public final class c_2 implements z_2 {

    public final int a;

    public final d_2[] b;

    public long c;

    public c_2(int size, ThreadFactory factory) {
        this.a = size;
        this.b = new d_2[size];
        for (int i = 0; i < size; i++) {
            b[i] = new d_2(factory);
        }
    }

    @Override
    public void createWorkers(int index, y_2 callback) {
        int size = this.a;
        // With no event loops, every worker gets e_2.g.
        if (size == 0) {
            for (int i = 0; i < index; i++) {
                ((hk0.g0_2) callback).onWorker(i, e_2.g);
            }
        } else {
            // Round-robin continues from c. For example, with size 3, c 4 and index 4, the loops
            // are 1, 2, 0, 1 and c ends at 2.
            int ind = (int)c % size;

            for (int i = 0; i < index; i++) {
                b_2 w = new b_2(b[ind]);

                ((hk0.g0_2) callback).onWorker(i, w);

                ind++;
                if (ind == size) {
                    ind = 0;
                }
            }
            c = ind;
        }
    }

    public d_2 getEventLoop() {
        int size = this.a;
        if (size == 0) {
            return e_2.g;
        }
        // c is shared with createWorkers, so both methods advance the same rotation.
        return b[(int)(c++ % size)];
    }

    public void shutdown() {
        for (d_2 w : b) {
            w.dispose();
        }
    }
}
