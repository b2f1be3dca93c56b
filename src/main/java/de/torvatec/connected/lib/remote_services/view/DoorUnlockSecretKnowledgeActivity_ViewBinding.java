/*
 * Connects the views of the door-unlock question screen to fields of the activity through Butter
 * Knife's Finder, and disconnects them again. The constructor looks up each of the nine views by
 * resource id in source and casts it to the field's widget type. unbind nulls the same nine fields
 * and drops the target, so a binding can be cleared only once.
 */
package de.torvatec.connected.lib.remote_services.view;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import de.torvatec.connected.lib.R;

public class DoorUnlockSecretKnowledgeActivity_ViewBinding<T extends DoorUnlockSecretKnowledgeActivity> implements Unbinder {
   /**
    * Held until unbind. A null value marks the binding as already cleared.
    */
   protected T target;
 
   public DoorUnlockSecretKnowledgeActivity_ViewBinding(T target, Finder finder,
         Object source) {
      this.target = target;

      // Each lookup fails if source lacks the id or the view has another type. The quoted text
      // names the field in that error, so it must track any field rename.
      target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
      target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
      target.questionProgressBar = finder.findRequiredViewAsType(source, R.id.secret_knowledge_question_progressbar, "field 'questionProgressBar'", ProgressBar.class);
      target.infoIcon = finder.findRequiredViewAsType(source, R.id.secret_knowledge_info_icon, "field 'infoIcon'", ImageView.class);
      target.questionTextView = finder.findRequiredViewAsType(source, R.id.secret_knowledge_question_text, "field 'questionTextView'", TextView.class);
      target.answerEditText = finder.findRequiredViewAsType(source, R.id.secret_knowledge_answer_edit_text, "field 'answerEditText'", EditText.class);
      target.sendButton = finder.findRequiredViewAsType(source, R.id.secret_knowledge_send_btn, "field 'sendButton'", Button.class);
      target.infoTextView = finder.findRequiredViewAsType(source, R.id.secret_knowledge_info_long_description_text, "field 'infoTextView'", TextView.class);
      target.coordinatorLayout = finder.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
   }

   @Override public void unbind() {
      T target = this.target;
      // A repeated unbind call throws here instead of nulling fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.toolbar = null;
      target.toolbarTitle = null;
      target.questionProgressBar = null;
      target.infoIcon = null;
      target.questionTextView = null;
      target.answerEditText = null;
      target.sendButton = null;
      target.infoTextView = null;
      target.coordinatorLayout = null;

      // Clearing target last is what makes the guard above trip on a later call.
      this.target = null;
   }
}
