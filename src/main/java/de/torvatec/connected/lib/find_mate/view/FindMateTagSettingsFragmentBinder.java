/*
 * Binds the tag settings fragment's views and click and text handlers, and later releases them.
 * The constructor looks up each required view by id through the Finder, casts it into the matching
 * field of the target fragment, and attaches listeners that forward user input to the target's
 * handler methods. The binder keeps its own reference to every view it attached a listener to, so
 * that unbind can detach those listeners after nulling the target's fields. Construct once per
 * target view hierarchy and call unbind at most once, because a second call throws.
 */
package de.torvatec.connected.lib.find_mate.view;

import android.support.design.widget.FloatingActionButton;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import de.torvatec.connected.lib.AppResources;

public class FindMateTagSettingsFragmentBinder<T extends FindMateTagSettingsFragment> implements Unbinder
{
	/**
	 * Fragment whose fields and handlers are bound here. unbind sets it to null, which is how a
	 * repeated unbind is detected.
	 */
	protected T target;
	
	/**
	 * These views are kept only so unbind can detach the listeners attached to them. The target's
	 * own view fields are cleared separately.
	 */
	private View tagNameEditTextView;
	private TextWatcher tagNameEditTextWatcher;
	private View backpackFabView;
	private View customImageView;
	private View customFabView;
	private View briefcaseFabView;
	private View keysFabView;
	private View purseFabView;
	private View walletFabView;
	private View saveButtonView;
	
	/**
	 * Every lookup is required: the finder fails if an id is missing or the view has the wrong
	 * type, and the quoted description strings name the field and method involved in that failure.
	 */
	public FindMateTagSettingsFragmentBinder(final T target, Finder finder, Object source)
	{
		this.target = target;
		
		target.inMiniSwitch = finder.findRequiredViewAsType(source, AppResources.IdRes.find_mate_settings_in_mini_switch, "field 'inMiniSwitch'", Switch.class);
		target.onPhoneSwitch = finder.findRequiredViewAsType(source, AppResources.IdRes.find_mate_settings_on_phone_switch, "field 'onPhoneSwitch'", Switch.class);
		target.withSoundSwitch = finder.findRequiredViewAsType(source, AppResources.IdRes.find_mate_settings_with_sound_switch, "field 'withSoundSwitch'", Switch.class);
		target.phoneFinderSwitch = finder.findRequiredViewAsType(source, AppResources.IdRes.find_mate_settings_phone_finder_switch, "field 'phoneFinderSwitch'", Switch.class);
		target.withSoundOptionsLayout = finder.findRequiredViewAsType(source, AppResources.IdRes.find_mate_settings_with_sound_options_layout, "field 'withSoundOptionsLayout'", LinearLayout.class);
		View view;
		// The view is fetched untyped first because the same instance is needed for the typed
		// EditText field and for attaching the text watcher.
		view = finder.findRequiredView(source, AppResources.IdRes.find_mate_settings_tag_name_edit_text, "field 'tagNameEditText' and method 'tagNameChanged'");
		
		target.tagNameEditText = finder.castView(view, AppResources.IdRes.find_mate_settings_tag_name_edit_text, "field 'tagNameEditText'", EditText.class);
		
		tagNameEditTextView = view;
		// Only onTextChanged forwards anything. castParam converts the CharSequence to the
		// parameter type of tagNameChanged, so the target is told on every edit, and the before
		// and after callbacks do nothing.
		tagNameEditTextWatcher = new TextWatcher()
		{
			@Override
			public void onTextChanged(CharSequence p0, int p1, int p2, int p3)
			{
				target.tagNameChanged(finder.castParam(p0, "onTextChanged", 0, "tagNameChanged", 0));
			}
			
			@Override
			public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3)
			{
			}
			
			@Override
			public void afterTextChanged(Editable editable)
			{
			}
		};
		((TextView) view).addTextChangedListener(this.tagNameEditTextWatcher);
		// Each icon FAB passes the clicked view to the shared onFabClicked handler, so that one
		// method can tell backpack, briefcase, keys, purse and wallet apart.
		// DebouncingOnClickListener drops clicks that arrive in quick succession.
		view = finder.findRequiredView(source, AppResources.IdRes.find_mate_settings_backpack_icon_fab, "field 'backpackFab' and method 'onFabClicked'");
		target.backpackFab = finder.castView(view, AppResources.IdRes.find_mate_settings_backpack_icon_fab, "field 'backpackFab'", FloatingActionButton.class);
		backpackFabView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.onFabClicked(view);
			}
		});
		// The custom image and the custom FAB both route to the argument-less
		// onCustomImageClicked, so the target cannot tell which of the two was tapped.
		view = finder.findRequiredView(source, AppResources.IdRes.find_mate_settings_custom_icon_image_view, "field 'customImage' and method 'onCustomImageClicked'");
		target.customImage = finder.castView(view, AppResources.IdRes.find_mate_settings_custom_icon_image_view, "field 'customImage'", ImageView.class);
		customImageView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.onCustomImageClicked();
			}
		});
		view = finder.findRequiredView(source, AppResources.IdRes.find_mate_settings_custom_icon_fab, "field 'customFab' and method 'onCustomImageClicked'");
		target.customFab = finder.castView(view, AppResources.IdRes.find_mate_settings_custom_icon_fab, "field 'customFab'", FloatingActionButton.class);
		customFabView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.onCustomImageClicked();
			}
		});
		view = finder.findRequiredView(source, AppResources.IdRes.find_mate_settings_briefcase_icon_fab, "field 'briefcaseFab' and method 'onFabClicked'");
		target.briefcaseFab = finder.castView(view, AppResources.IdRes.find_mate_settings_briefcase_icon_fab, "field 'briefcaseFab'", FloatingActionButton.class);
		briefcaseFabView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.onFabClicked(view);
			}
		});
		view = finder.findRequiredView(source, AppResources.IdRes.find_mate_settings_keys_icon_fab, "field 'keysFab' and method 'onFabClicked'");
		target.keysFab = finder.castView(view, AppResources.IdRes.find_mate_settings_keys_icon_fab, "field 'keysFab'", FloatingActionButton.class);
		keysFabView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.onFabClicked(view);
			}
		});
		view = finder.findRequiredView(source, AppResources.IdRes.find_mate_settings_purse_icon_fab, "field 'purseFab' and method 'onFabClicked'");
		target.purseFab = finder.castView(view, AppResources.IdRes.find_mate_settings_purse_icon_fab, "field 'purseFab'", FloatingActionButton.class);
		purseFabView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.onFabClicked(view);
			}
		});
		view = finder.findRequiredView(source, AppResources.IdRes.find_mate_settings_wallet_icon_fab, "field 'walletFab' and method 'onFabClicked'");
		target.walletFab = finder.castView(view, AppResources.IdRes.find_mate_settings_wallet_icon_fab, "field 'walletFab'", FloatingActionButton.class);
		walletFabView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.onFabClicked(view);
			}
		});
		// The delete button is bound without a listener, so unbind only nulls its field and the
		// binder keeps no view reference for it.
		target.deleteButton = finder.findRequiredViewAsType(source, AppResources.IdRes.find_mate_settings_delete_button, "field 'deleteButton'", Button.class);
		view = finder.findRequiredView(source, AppResources.IdRes.find_mate_settings_save_button, "field 'saveButton' and method 'onSaveButtonClicked'");
		
		target.saveButton = finder.castView(view, AppResources.IdRes.find_mate_settings_save_button, "field 'saveButton'", Button.class);
		saveButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View view)
			{
				target.onSaveButtonClicked();
			}
		});
	}

	@Override
	public void unbind()
	{
		// Copying the field into a local and checking it for null makes a second unbind throw
		// instead of dereferencing cleared views.
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Field nulling can come first because the listener removal below uses the binder's own
		// saved views, not the target's fields.
		target.inMiniSwitch = null;
		target.onPhoneSwitch = null;
		target.withSoundSwitch = null;
		target.phoneFinderSwitch = null;
		target.withSoundOptionsLayout = null;
		target.tagNameEditText = null;
		target.backpackFab = null;
		target.customImage = null;
		target.customFab = null;
		target.briefcaseFab = null;
		target.keysFab = null;
		target.purseFab = null;
		target.walletFab = null;
		target.deleteButton = null;
		target.saveButton = null;

		((TextView) tagNameEditTextView).removeTextChangedListener(tagNameEditTextWatcher);
		tagNameEditTextWatcher = null;
		tagNameEditTextView = null;
		// Detaching the anonymous listeners drops their references to the target, so views that
		// outlive the fragment no longer keep it reachable through them.
		backpackFabView.setOnClickListener(null);
		backpackFabView = null;
		customImageView.setOnClickListener(null);
		customImageView = null;
		customFabView.setOnClickListener(null);
		customFabView = null;
		briefcaseFabView.setOnClickListener(null);
		briefcaseFabView = null;
		keysFabView.setOnClickListener(null);
		keysFabView = null;
		purseFabView.setOnClickListener(null);
		purseFabView = null;
		walletFabView.setOnClickListener(null);
		walletFabView = null;
		saveButtonView.setOnClickListener(null);
		saveButtonView = null;

		// Clearing target last is what arms the guard at the top of unbind.
		this.target = null;
	}
}
