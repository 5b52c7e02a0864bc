package app.cylelor;

/**
 * Redeclares the four inherited subscriber callbacks here, with values typed as Object.
 */
public interface StreamSubscriber extends ko0.c_2 {

    @Override
    void onSubscribe(ko0.d_2 subscription);

    @Override
    void onNext(Object t);

    @Override
    void onError(Throwable e);

    @Override
    void onComplete();
}
