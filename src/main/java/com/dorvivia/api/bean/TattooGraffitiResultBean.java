/*
 * Carries the state of a graffiti task: a task id and status at the top level, and an output block
 * that repeats an id and a status and lists result URLs.
 */
package com.dorvivia.api.bean;

import java.util.List;
import java.io.Serializable;

/** Server data (see ApiService); the fields are those the screens read and write. */
public class TattooGraffitiResultBean implements Serializable {
    private String taskId;
    private String status;
    /**
     * Null until the answer includes one, so readers must check it before calling getResults.
     */
    private Output output;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Output getOutput() {
        return output;
    }

    public void setOutput(Output output) {
        this.output = output;
    }

    public static class Output implements Serializable {
        /**
         * task_id and task_status sit beside taskId and status. This class does not keep the two
         * pairs in step, so they can differ.
         */
        private String task_id;
        private String task_status;
        /**
         * Results in the answer's order; null when unset.
         */
        private List<Result> results;

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public String getTask_status() {
            return task_status;
        }

        public void setTask_status(String task_status) {
            this.task_status = task_status;
        }

        public List<Result> getResults() {
            return results;
        }

        public void setResults(List<Result> results) {
            this.results = results;
        }
    
        public static class Result implements Serializable {
            /**
             * One result as a single URL string, not checked here.
             */
            private String url;
    
            public String getUrl() {
                return url;
            }
    
            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
