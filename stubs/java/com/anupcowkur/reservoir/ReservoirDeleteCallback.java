package com.anupcowkur.reservoir;

/** Stand-in for Reservoir's delete callback (com.anupcowkur:reservoir, not served). */
public interface ReservoirDeleteCallback {
    void onSuccess();

    void onFailure(Exception e);
}
