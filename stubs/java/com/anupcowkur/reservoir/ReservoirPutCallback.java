package com.anupcowkur.reservoir;

/** Stand-in for Reservoir's put callback (com.anupcowkur:reservoir, not served). */
public interface ReservoirPutCallback {
    void onSuccess();

    void onFailure(Exception e);
}
