/*
 * Groups four lists in one object: error sources, proficiency levels, grades and notebooks. It
 * reuses the nested ErrorSource and Proficiency types of MistakeNotebookLabel, so changes to those
 * classes change how both holders read data.
 */
package com.dorvivia.api.bean;

import java.util.List;

public class MistakeLabel {

    private List<MistakeNotebookLabel.ErrorSource> errorSource;
    private List<MistakeNotebookLabel.Proficiency> proficiency;
    /**
     * Each list is null until its setter runs, and no setter copies its argument.
     */
    private List<MistakeNotebookGrade> grade;
    private List<MistakeNotebook> notebook;

    public List<MistakeNotebookLabel.ErrorSource> getErrorSource() {
        return errorSource;
    }

    public List<MistakeNotebookGrade> getGrade() {
        return grade;
    }

    public List<MistakeNotebook> getNotebook() {
        return notebook;
    }

    public List<MistakeNotebookLabel.Proficiency> getProficiency() {
        return proficiency;
    }

    public void setErrorSource(List<MistakeNotebookLabel.ErrorSource> errorSource) {
        this.errorSource = errorSource;
    }

    public void setGrade(List<MistakeNotebookGrade> grade) {
        this.grade = grade;
    }

    public void setNotebook(List<MistakeNotebook> notebook) {
        this.notebook = notebook;
    }

    public void setProficiency(List<MistakeNotebookLabel.Proficiency> proficiency) {
        this.proficiency = proficiency;
    }
}
