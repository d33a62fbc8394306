/*
 * Task entry with text fields, a completion flag, an int number and a nested note that carries an
 * int progress.
 */
package com.melsaren.core.common.bean;

public class TaskBean {

    private String name;
    private String desc;
    private String trigger;
    private String type;
    private boolean completed;
    private int number;
    /**
     * Nothing here creates a NoteBean, so getNote can return null, and callers must check it
     * before reading progress.
     */
    private NoteBean note;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getTrigger() {
        return trigger;
    }

    public String getType() {
        return type;
    }

    public boolean isCompleted() {
        return completed;
    }

    public int getNumber() {
        return number;
    }

    public NoteBean getNote() {
        return note;
    }

    public static class NoteBean {

        private int progress;

        public int getProgress() {
            return progress;
        }
    }
}
