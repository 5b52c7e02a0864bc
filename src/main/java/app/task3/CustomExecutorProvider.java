package app.task3;

import java.util.concurrent.ExecutorService;

import app.event.ParamMap;

/**
 * The interface Custom executor provider.
 * Custom executor provider
 */
public interface CustomExecutorProvider {
     /**
      * When present, start submits here instead of the ExecutionMode pool.
      */
     ExecutorService getCustomExecutor(ParamMap params);
}
