package com.dorvira.alyac.trigger.job_scheduler;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.core.EventBusHolder;

/**
 * Runs the jobs that JobTriggerScheduler schedules: each start is posted on the trigger bus, where
 * the scheduler with the same job id fires.
 */
public class TriggerJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        EventBusHolder.event.post(params);
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
