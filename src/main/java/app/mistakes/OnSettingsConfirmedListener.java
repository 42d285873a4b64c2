/*
 * Receives confirmed mistake-label settings: four ids, the entered book name and three display
 * texts.
 */
package app.mistakes;

public interface OnSettingsConfirmedListener {
   void onSettingsConfirmed(
      String notebookId,
      String gradeId,
      String proficiencyId,
      String errorSourceId,
      String selectedBook,
      String proficiency,
      String errorSource,
      String grade
   );
}
