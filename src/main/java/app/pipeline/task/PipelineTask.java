/*
 * Runnable that stores an a_2 instance, a b_2, a Map, a wrapper-package a_2 and two strings. On
 * run it passes them unchanged to the static method b or a of the pipeline-package a_2, chosen by
 * mode.
 */
package app.pipeline.task;

import com.mbridge.msdk.config.component.base.b_2;

import java.util.Map;

public final class PipelineTask implements Runnable {
   // Selects which pipeline step runs: 0 or any other value.
   public final int mode;
   public final com.mbridge.msdk.config.component.pipeline.a_2 pipeline;
   public final b_2 component;
   public final Map params;
   public final com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2 wrapper;
   public final String target;
   public final String label;

   /**
    * Stores the arguments without checks, so nulls reach the static call as they are.
    */
   public PipelineTask(com.mbridge.msdk.config.component.pipeline.a_2 pipeline, b_2 component, Map params, com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2 wrapper, String target, String label, int mode) {
      this.mode = mode;
      this.pipeline = pipeline;
      this.component = component;
      this.params = params;
      this.wrapper = wrapper;
      this.target = target;
      this.label = label;
   }

   @Override
   public final void run() {
      // Mode 0 calls b; 1, -1 or any other value calls a, with the same six arguments in the same
      // order.
      switch(this.mode) {
      case 0:
         com.mbridge.msdk.config.component.pipeline.a_2.b(this.pipeline, this.component, this.params, this.wrapper, this.target, this.label);
         break;
      default:
         com.mbridge.msdk.config.component.pipeline.a_2.a(this.pipeline, this.component, this.params, this.wrapper, this.target, this.label);
      }

   }
}
