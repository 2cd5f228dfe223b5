/*
 * Adds no behavior to WBaseActivity and serves as a container for two nested data types used by
 * the trainee screens. TraineePerson is a lazily created, process-wide holder of the trainee's
 * profile and experience values, all kept as strings. TraineeTaskEntity is a serializable record
 * of a task's name, key and description. The two types do not refer to each other.
 */
package com.ixnenor.boags.ui.trainee.activity;

import com.ixnenor.boags.ui.WBaseActivity;

import java.io.Serializable;

public class TraineeBaseActivity extends WBaseActivity {

    public static class TraineePerson {
        /**
         * Static, so every caller of getInstance reads and writes the same object for the life of
         * the process.
         */
        static TraineePerson traineePerson;

        /**
         * Creates the instance on the first call and returns that same instance afterwards; values
         * stay until a setter overwrites them.
         */
        public static TraineePerson getInstance() {
            if (traineePerson == null)
                traineePerson = new TraineePerson();
            return traineePerson;
        }

        /**
         * Every field starts as null and is stored as text, including the numeric experience and
         * day counts, so callers must parse them before doing arithmetic.
         */
        private String studentName;//训练者姓名
        private String currentLevel;//当前等级 XI
        private String nextLevel;//下一等级 X
        private String currentExp;//当前经验
        private String joinDays;//参加训练天数
        private String upLevelNeedExp;//升级所需经验  100
        private String totalExp;//总经验
        private String monthExp;//月经验
        private String nextLevelExp;//下级经验
        private String iconUrl;//头像

        public String getCurrentExp() {
            return currentExp;
        }

        public String getCurrentLevel() {
            return currentLevel;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getJoinDays() {
            return joinDays;
        }

        public String getMonthExp() {
            return monthExp;
        }

        public String getNextLevel() {
            return nextLevel;
        }

        public String getNextLevelExp() {
            return nextLevelExp;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getTotalExp() {
            return totalExp;
        }

        public String getUpLevelNeedExp() {
            return upLevelNeedExp;
        }

        /**
         * Setters only assign; no value is validated or converted, and nothing links the level and
         * experience fields to each other.
         */
        public void setCurrentExp(String currentExp) {
            this.currentExp = currentExp;
        }

        public void setCurrentLevel(String currentLevel) {
            this.currentLevel = currentLevel;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setJoinDays(String joinDays) {
            this.joinDays = joinDays;
        }

        public void setMonthExp(String monthExp) {
            this.monthExp = monthExp;
        }

        public void setNextLevel(String nextLevel) {
            this.nextLevel = nextLevel;
        }

        public void setNextLevelExp(String nextLevelExp) {
            this.nextLevelExp = nextLevelExp;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public void setTotalExp(String totalExp) {
            this.totalExp = totalExp;
        }

        public void setUpLevelNeedExp(String upLevelNeedExp) {
            this.upLevelNeedExp = upLevelNeedExp;
        }
    }

    /**
     * Implements Serializable and holds only String fields, so the whole object can be written
     * into a Bundle or Intent extra.
     */
    public static class TraineeTaskEntity implements Serializable {
        private String taskName;
        private String taskKey;
        private String taskDes;

        /**
         * The only constructor takes all three values; there is no no-argument form.
         */
        public TraineeTaskEntity(String taskName, String taskKey, String taskDes) {
            this.taskName = taskName;
            this.taskKey = taskKey;
            this.taskDes = taskDes;
        }

        public String getTaskDes() {
            return taskDes;
        }

        public String getTaskKey() {
            return taskKey;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskDes(String taskDes) {
            this.taskDes = taskDes;
        }

        public void setTaskKey(String taskKey) {
            this.taskKey = taskKey;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }
    }
}
