package com.anupcowkur.reservoir;

/** Stand-in for Reservoir's get callback (com.anupcowkur:reservoir, not served). */
public interface ReservoirGetCallback<T> {
    void onSuccess(T object);

    void onFailure(Exception e);
}
