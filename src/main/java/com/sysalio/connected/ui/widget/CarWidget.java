package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.ui.RhmiAdapterWrapper;
import com.sysalio.connected.internal.ui.RhmiObjects;
import com.sysalio.connected.internal.ui.RhmiPropertyType;
import com.sysalio.connected.internal.ui.Services;
import com.sysalio.connected.internal.ui.property.PropertyBag;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.ui.CarActivity;

import java.util.Map;

/**
 * Defines the base class for car widgets.<br/>
 * Each car widget represents a RHMI component on the car side.
 */
public abstract class CarWidget {
	/**
	 * getClass() gives the runtime subclass, so each widget logs under its own class name rather
	 * than CarWidget.
	 */
	protected Logger logger = Logger.getLogger("connected.library.ui",
			getClass().getSimpleName());

	/**
	 * Defines the alignment of a CarWidget Component inside its Parent
	 * Container. If a Parent Container is larger than the Child it was
	 * assigned, the Alignment resolves how the space between the smaller Child
	 * and the Parent is used. The Alignment affects the positioning of the
	 * Child Component within the reserved space.
	 */
	public enum Alignment {
		/** - Align at top left. */
		LEFT_TOP,
		/** - Align at top center. */
		CENTER_TOP,
		/** - Align at top right. */
		RIGHT_TOP,
		/** - Align at center left. */
		LEFT_CENTER,
		/** - Align at center. */
		CENTER_CENTER,
		/** - Align at center right. */
		RIGHT_CENTER,
		/** - Align at bottom left. */
		LEFT_BOTTOM,
		/** - Align at bottom center. */
		CENTER_BOTTOM,
		/** - Align at bottom right. */
		RIGHT_BOTTOM
	};

	/**
	 * Defines the cutting style for widget texts. It defines how the text is
	 * being cut if it is longer than allowed.
	 */
	public enum CuttingStyle {
		/** - Cutting is done with dots. */
		DOTS,
		/** - No cutting is done. */
		NO_CUTTING,
		/** - Words are cut and dots are added. */
		WORDS_DOTS,
		/** - Dots are added to both end of the text. */
		BACKWARDS_DOTS,
		/** - Move automatically text in words static text. */
		WORDS_AUTO_STATIC_TEXT,
		/** - Move automatically text in words dynamic text. */
		WORDS_AUTO_DYNAMIC_TEXT
	};

	/**
	 * Defines if a Widget Component can be spoken and controlled with voice
	 * input. Only the Widget Components from a Viewshould receive a speakable
	 * property. The Components cannot be spoken if their instances are from a
	 * different View.
	 */
	public enum Speakable {
		/** - This Widget will not be spoken by voice input. */
		NOT_SPEAKABLE,
		/**
		 * - This Widget can be spoken and controlled by voice input if the View
		 * it belongs to is the currently loaded view.
		 */
		LOCALLY_SPEAKABLE,
		/** - This Widget can be spoken and controlled at any time. */
		GLOBALLY_SPEAKABLE;

		/**
		 * Parse an input value to a {@link Speakable} value.
		 * 
		 * @param value
		 *            the {@code int} value representation of the {@link Speakable}
		 *            property
		 * @return the equivalent value in {@link Speakable} format or {@code null}
		 *         if the input value is not supported
		 */
		static Speakable readFromInt(int value) {
			Speakable readValue = null;

			// The cases 0, 1 and 2 follow the declaration order of the constants, matching the
			// ordinal() that setSpeakable sends. Reordering or inserting constants breaks this
			// round trip.
			switch (value) {
			case 0:
				readValue = NOT_SPEAKABLE;
				break;
			case 1:
				readValue = LOCALLY_SPEAKABLE;
				break;
			case 2:
				readValue = GLOBALLY_SPEAKABLE;
				break;
			// Any other value, including negative ones, yields null. A widget whose property bag
			// carries such a value ends up with a null Speakable.
			default:
				// Not supported
				break;
			}

			return readValue;
		}
	};

	protected int mId;
	protected String mText;
	private final RhmiObjects<CarWidget> mChildren;
	protected CarActivity mParent;
	private PropertyBag mPropertyBag;
	private boolean mIsEnabled;
	private boolean mIsSelectable;
	private boolean mIsVisible;
	private Alignment mAlignment;
	private boolean mIsBookmarkable;
	private int mCursorWidth;
	private CuttingStyle mCuttingStyle;
	private int mHeight;
	private boolean mHasBackground;
	private int mPositionX;
	private int mPositionY;
	private Speakable mSpeakable;
	private int mWidth;
	private boolean mIsSpeedLockable;
	private int mTabStopOffset;

	/**
	 * Constructs a car widget object.
	 * 
	 * @param id
	 *            the ID of the widget.
	 * @param text
	 *            the text content of the widget.
	 */
	protected CarWidget(int id, String text, PropertyBag properties) {
		// Id, text and the children container are assigned before setProperties, so all of them
		// are in place before a listener is attached to the bag.
		this.mId = id;
		this.mText = text;
		this.mChildren = new RhmiObjects<CarWidget>();
		// Runs last. With a null bag, no listener is registered, and the flags keep the Java
		// defaults (false, null) until a setter changes them.
		setProperties(properties);
	}

	/**
	 * Returns the id of the car widget.
	 * 
	 * @return the id of the car widget.
	 */
	public int getId() {
		return mId;
	}

	/**
	 * Indicates if widget is enabled.
	 * 
	 * @return {@code true} if widget is enabled, {@code false} otherwise.
	 */
	public boolean isEnabled() {
		return mIsEnabled;
	}

	/**
	 * Controls enabling and disabling of a widget.
	 * 
	 * @param isEnabled
	 *            a boolean value indicating whether the widget shall be in
	 *            enabled state ({@code true}) or disabled state ({@code false}).
	 */
	public void setEnabled(boolean isEnabled) {
		// The local state is updated before the push and is not rolled back. If the push fails,
		// isEnabled() reports the new value even though the car side may still hold the old one.
		mIsEnabled = isEnabled;

		try {
			// Looked up again on each call by application name and service key, so the adapter is
			// not cached per widget.
			RhmiAdapterWrapper rhmiAdapter = (RhmiAdapterWrapper) Services
					.getInstance(getAppName(),
							"RhmiAdapterWrapper");

			rhmiAdapter.setProperty(getId(), RhmiPropertyType.ENABLED,
					mIsEnabled);

		} catch (ConnectionException e) {
			// Connection and permission failures are only logged as warnings and never reach the
			// caller. Any other exception propagates.
			logger.w("ConnectionException on calling "
					+ "setEnabled(%s) on CarWidget id = %d", isEnabled, this.getId());
		} catch (PermissionDeniedException e) {
			logger.w("PermissionDeniedException on calling "
					+ "setEnabled(%s) on CarWidget id = %d", isEnabled, this.getId());
		}
	}

	/**
	 * Indicates if this car widget is selectable, i.e. if it gets the focus
	 * when the user turns the controller.
	 * 
	 * @return {@code true} if the widget is selectable, {@code false} otherwise.
	 */
	public boolean isSelectable() {
		return mIsSelectable;
	}

	/**
	 * Controls whether the car widget is selectable.
	 * 
	 * @param isSelectable
	 *            a boolean value indicating whether the widget will be
	 *            selectable ({@code true}) or not ({@code false}).
	 */
	public void setSelectable(boolean isSelectable) {
		this.mIsSelectable = isSelectable;

		try {
			RhmiAdapterWrapper rhmiAdapter = (RhmiAdapterWrapper) Services
					.getInstance(getAppName(),
							"RhmiAdapterWrapper");

			rhmiAdapter.setProperty(getId(), RhmiPropertyType.SELECTABLE,
					mIsSelectable);

		} catch (ConnectionException e) {
			logger.w("ConnectionException on calling "
					+ "setSelectable(%s) on CarWidget id = %d", isSelectable, this.getId());
		} catch (PermissionDeniedException e) {
			logger.w("PermissionDeniedException on calling "
					+ "setSelectable(%s) on CarWidget id = %d", isSelectable, this.getId());
		}
	}

	/**
	 * Indicates if the car widget is visible.
	 * 
	 * @return {@code true} if the widget is visible, {@code false} otherwise.
	 */
	public boolean isVisible() {
		return mIsVisible;
	}

	/**
	 * Sets the car widget to be visible or invisible.
	 * 
	 * @param isVisible
	 *            a boolean value indicating whether the widget will be visible
	 *            ({@code true}) or not ({@code false}).
	 */
	public void setVisible(boolean isVisible) {
		this.mIsVisible = isVisible;

		try {
			RhmiAdapterWrapper rhmiAdapter = (RhmiAdapterWrapper) Services
					.getInstance(getAppName(),
							"RhmiAdapterWrapper");

			rhmiAdapter.setProperty(getId(), RhmiPropertyType.VISIBLE,
					mIsVisible);

		} catch (ConnectionException e) {
			logger.w("ConnectionException on calling "
					+ "setVisible(%s) on CarWidget id = %d", isVisible, this.getId());
		} catch (PermissionDeniedException e) {
			logger.w("PermissionDeniedException on calling "
					+ "setVisible(%s) on CarWidget id = %d", isVisible, this.getId());
		}
	}

	/**
	 * Get the current {@link Alignment} of the widget within its parent.
	 * 
	 * @return the {@link Alignment} of this widget.
	 */
	Alignment getAlignment() {
		return mAlignment;
	}

	/**
	 * Set the {@link Alignment} of the widget within its parent.
	 * 
	 * @param alignment
	 *            the {@link Alignment} to set.
	 */
	public void setAlignment(Alignment alignment) {
		mAlignment = alignment;

		try {
			RhmiAdapterWrapper rhmiAdapter = (RhmiAdapterWrapper) Services
					.getInstance(getAppName(),
							"RhmiAdapterWrapper");

			// The constant's ordinal() is sent, so the declaration order of Alignment is the
			// transmitted value. For example, CENTER_CENTER is sent as 4. A null alignment throws
			// at ordinal() after mAlignment is already null.
			rhmiAdapter.setProperty(getId(), RhmiPropertyType.ALIGNMENT,
					mAlignment.ordinal());

		} catch (ConnectionException e) {
			logger.w("ConnectionException on calling "
					+ "setAlignment(%s) on CarWidget id = %d", mAlignment, this.getId());
		} catch (PermissionDeniedException e) {
			logger.w("PermissionDeniedException on calling "
					+ "setAlignment(%s) on CarWidget id = %d", mAlignment, this.getId());
		}

	}

	/**
	 * Determines if the car widget can be bookmarked.
	 * 
	 * @return true if the car widget can be bookmarked, false otherwise.
	 */
	boolean isBookmarkable() {
		return mIsBookmarkable;
	}

	/**
	 * Sets if the car widget can be bookmarked.
	 */
	void setBookmarkable(boolean isBookmarkable) {
		this.mIsBookmarkable = isBookmarkable;

		try {
			RhmiAdapterWrapper rhmiAdapter = (RhmiAdapterWrapper) Services
					.getInstance(getAppName(),
							"RhmiAdapterWrapper");

			rhmiAdapter.setProperty(getId(), RhmiPropertyType.BOOKMARKABLE,
					mIsBookmarkable);

		} catch (ConnectionException e) {
			logger.w("ConnectionException on calling "
					+ "setBookmarkable(%s) on CarWidget id = %d", isBookmarkable, this.getId());
		} catch (PermissionDeniedException e) {
			logger.w("PermissionDeniedException on calling "
					+ "setBookmarkable(%s) on CarWidget id = %d", isBookmarkable, this.getId());
		}
	}

	/**
	 * Gets the cursor width of the car widget.
	 * 
	 * @return the cursor width of the car widget.
	 */
	int getCursorWidth() {
		return mCursorWidth;
	}

	/**
	 * Sets the cursor width of the car widget.
	 * 
	 * @param cursorWidth
	 *            the cursor width to be set.
	 */
	void setCursorWidth(int cursorWidth) {
		this.mCursorWidth = cursorWidth;
		try {
			RhmiAdapterWrapper rhmiAdapter = (RhmiAdapterWrapper) Services
					.getInstance(getAppName(),
							"RhmiAdapterWrapper");

			// The value is forwarded unchecked, so zero or negative widths go to the adapter as
			// given.
			rhmiAdapter.setProperty(getId(), RhmiPropertyType.CURSOR_WIDTH,
					mCursorWidth);

		} catch (ConnectionException e) {
			logger.w("ConnectionException on calling "
					+ "setCursorWidth(%d) on CarWidget id = %d", cursorWidth, this.getId());
		} catch (PermissionDeniedException e) {
			logger.w("PermissionDeniedException on calling "
					+ "setCursorWidth(%d) on CarWidget id = %d", cursorWidth, this.getId());
		}
	}

	/**
	 * Get the {@link CuttingStyle} of a {@link Label} or similar.
	 * 
	 * @return the {@link CuttingStyle} of this component
	 */
	CuttingStyle getCuttingStyle() {
		return mCuttingStyle;
	}

	/**
	 * Set the {@link CuttingStyle} of a {@link Label}.
	 * 
	 * @param cuttingStyle
	 *            to set
	 */
	public void setCuttingStyle(CuttingStyle cuttingStyle) {
		this.mCuttingStyle = cuttingStyle;
		try {
			RhmiAdapterWrapper rhmiAdapter = (RhmiAdapterWrapper) Services
					.getInstance(getAppName(),
							"RhmiAdapterWrapper");

			// Sent as ordinal(), so CuttingStyle's declaration order is part of the transmitted
			// value. For example, WORDS_DOTS is sent as 2. A null argument throws here after the
			// field is set.
			rhmiAdapter.setProperty(getId(), RhmiPropertyType.CUTTYPE,
					mCuttingStyle.ordinal());

		} catch (ConnectionException e) {
			logger.w("ConnectionException on calling "
					+ "setCuttingStyle(%s) on CarWidget id = %d", cuttingStyle, this.getId());
		} catch (PermissionDeniedException e) {
			logger.w("PermissionDeniedException on calling "
					+ "setCuttingStyle(%s) on CarWidget id = %d", cuttingStyle, this.getId());
		}
	}

	/**
	 * Get the height of the widget
	 * 
	 * @return the widget height
	 */
	int getHeight() {
		return mHeight;
	}

	/**
	 * Set the height of the widget
	 * 
	 * @param height
	 *            the new height of the widget in pixels
	 */
	public void setHeight(int height) {
		this.mHeight = height;

		try {
			RhmiAdapterWrapper rhmiAdapter = (RhmiAdapterWrapper) Services
					.getInstance(getAppName(),
							"RhmiAdapterWrapper");

			// No range check is made, so the height is stored and sent exactly as passed.
			rhmiAdapter.setProperty(getId(), RhmiPropertyType.HEIGHT,
					mHeight);

		} catch (ConnectionException e) {
			logger.w("ConnectionException on calling "
					+ "setHeight(%d) on CarWidget id = %d", height, this.getId());
		} catch (PermissionDeniedException e) {
			logger.w("PermissionDeniedException on calling "
					+ "setHeight(%d) on CarWidget id = %d", height, this.getId());
		}

	}

	/**
	 * Indicates if the {@link CarWidget} uses a background
	 * 
	 * @param hasBackground
	 */
	void showBackground(boolean hasBackground) {
		this.mHasBackground = hasBackground;

		try {
			RhmiAdapterWrapper rhmiAdapter = (RhmiAdapterWrapper) Services
					.getInstance(getAppName(),
							"RhmiAdapterWrapper");

			// The field is set before the push, so hasBackground() reflects the request even if
			// the push only logs a warning.
			rhmiAdapter.setProperty(getId(), RhmiPropertyType.BACKGROUND,
					mHasBackground);

		} catch (ConnectionException e) {
			logger.w("ConnectionException on calling "
					+ "showBackground(%s) on CarWidget id = %d", hasBackground, this.getId());
		} catch (PermissionDeniedException e) {
			logger.w("PermissionDeniedException on calling "
					+ "showBackground(%s) on CarWidget id = %d", hasBackground, this.getId());
		}

	}

	/**
	 * 
	 * 
	 * @return true if the {@link CarWidget} has a background
	 */
	boolean hasBackground() {
		return mHasBackground;
	}

	/**
	 * Get the X position of the widget within a {@link Grid}
	 * 
	 * @return the X position
	 */
	int getPositionX() {
		return mPositionX;
	}

	/**
	 * Set the X position of the widget
	 * 
	 * @param posX
	 *            the new X position
	 */
	public void setPositionX(int posX) {
		this.mPositionX = posX;

		try {
			RhmiAdapterWrapper rhmiAdapter = (RhmiAdapterWrapper) Services
					.getInstance(getAppName(),
							"RhmiAdapterWrapper");

			// Position values are forwarded as is. The getters return the last requested value,
			// not one read back from the car.
			rhmiAdapter.setProperty(getId(), RhmiPropertyType.POSITION_X,
					mPositionX);

		} catch (ConnectionException e) {
			logger.w("ConnectionException on calling "
					+ "setPositionX(%d) on CarWidget id = %d", posX, this.getId());
		} catch (PermissionDeniedException e) {
			logger.w("PermissionDeniedException on calling "
					+ "setPositionX(%d) on CarWidget id = %d", posX, this.getId());
		}

	}

	/**
	 * Get the Y position of the widget within a {@link Grid}
	 * 
	 * @return the y position
	 */
	int getPositionY() {
		return mPositionY;
	}

	/**
	 * Set the Y position of the widget within a {@link Grid}
	 * 
	 * @param posY
	 *            the new Y position
	 */
	public void setPositionY(int posY) {
		this.mPositionY = posY;

		try {
			RhmiAdapterWrapper rhmiAdapter = (RhmiAdapterWrapper) Services
					.getInstance(getAppName(),
							"RhmiAdapterWrapper");

			rhmiAdapter.setProperty(getId(), RhmiPropertyType.POSITION_Y,
					mPositionY);

		} catch (ConnectionException e) {
			logger.w("ConnectionException on calling "
					+ "setPositionY(%d) on CarWidget id = %d", posY, this.getId());
		} catch (PermissionDeniedException e) {
			logger.w("PermissionDeniedException on calling "
					+ "setPositionY(%d) on CarWidget id = %d", posY, this.getId());
		}
	}

	/**
	 * Is the {@link CarWidget} speakable
	 * 
	 * @return the speakable state
	 */
	Speakable isSpeakable() {
		return mSpeakable;
	}

	/**
	 * Set the speakable state
	 * 
	 * @param speakable
	 *            the speakable state
	 */
	void setSpeakable(Speakable speakable) {
		this.mSpeakable = speakable;

		try {
			RhmiAdapterWrapper rhmiAdapter = (RhmiAdapterWrapper) Services
					.getInstance(getAppName(),
							"RhmiAdapterWrapper");

			// Sent as ordinal() (0, 1 or 2), which is the same numbering readFromInt decodes. A
			// null argument throws here after mSpeakable is set.
			rhmiAdapter.setProperty(getId(), RhmiPropertyType.SPEAKABLE,
					mSpeakable.ordinal());

		} catch (ConnectionException e) {
			logger.w("ConnectionException on calling "
					+ "setSpeakable(%s) on CarWidget id = %d", speakable, this.getId());
		} catch (PermissionDeniedException e) {
			logger.w("PermissionDeniedException on calling "
					+ "setSpeakable(%s) on CarWidget id = %d", speakable, this.getId());
		}
	}

	/**
	 * Get the width of the widget
	 * 
	 * @return the widget width
	 */
	int getWidth() {
		return mWidth;
	}

	/**
	 * Set the width of the widget
	 * 
	 * @param width
	 *            the new width of the widget in pixels
	 */
	public void setWidth(int width) {
		this.mWidth = width;

		try {
			RhmiAdapterWrapper rhmiAdapter = (RhmiAdapterWrapper) Services
					.getInstance(getAppName(),
							"RhmiAdapterWrapper");

			// The argument is passed directly, and it equals mWidth, which was set just above.
			rhmiAdapter.setProperty(getId(), RhmiPropertyType.WIDTH,
					width);

		} catch (ConnectionException e) {
			logger.w("ConnectionException on calling "
					+ "setWidth(%d) on CarWidget id = %d", width, this.getId());
		} catch (PermissionDeniedException e) {
			logger.w("PermissionDeniedException on calling "
					+ "setWidth(%d) on CarWidget id = %d", width, this.getId());
		}
	}

	/**
	 * Does the {@link CarWidget} have a speedlock
	 * 
	 * @return the speedlock state
	 */
	boolean getSpeedLockable() {
		return mIsSpeedLockable;
	}

	/**
	 * Set the speedlock state
	 * 
	 * @param isSpeedLockable
	 *            the speedlock state
	 */
	void setSpeedLockable(boolean isSpeedLockable) {
		this.mIsSpeedLockable = isSpeedLockable;

		try {
			RhmiAdapterWrapper rhmiAdapter = (RhmiAdapterWrapper) Services
					.getInstance(getAppName(),
							"RhmiAdapterWrapper");

			rhmiAdapter.setProperty(getId(), RhmiPropertyType.SPEEDLOCK,
					mIsSpeedLockable);

		} catch (ConnectionException e) {
			logger.w("ConnectionException on calling "
					+ "setSpeedLockable(%s) on CarWidget id = %d", isSpeedLockable, this.getId());
		} catch (PermissionDeniedException e) {
			logger.w("PermissionDeniedException on calling "
					+ "setSpeedLockable(%s) on CarWidget id = %d", isSpeedLockable, this.getId());
		}
	}

	/**
	 * Get the tabstop offset of this widget
	 * 
	 * @return tabstop offset
	 */
	int getTabstopOffset() {
		return mTabStopOffset;
	}

	/**
	 * Set the tabstop offset for this widget
	 * 
	 * @param tabstopOffset
	 *            the tabstop offset for this widget
	 */
	void setTabstopOffset(int tabstopOffset) {
		this.mTabStopOffset = tabstopOffset;

		try {
			RhmiAdapterWrapper rhmiAdapter = (RhmiAdapterWrapper) Services
					.getInstance(getAppName(),
							"RhmiAdapterWrapper");

			// Like the other setters, a failed push leaves the new offset stored locally and only
			// writes a warning.
			rhmiAdapter.setProperty(getId(), RhmiPropertyType.TABSTOPOFFSET,
					mTabStopOffset);

		} catch (ConnectionException e) {
			logger.w("ConnectionException on calling "
					+ "setTabstopOffset(%d) on CarWidget id = %d", tabstopOffset, this.getId());
		} catch (PermissionDeniedException e) {
			logger.w("PermissionDeniedException on calling "
					+ "setTabstopOffset(%d) on CarWidget id = %d", tabstopOffset, this.getId());
		}
	}

	/**
	 * Returns the text content of the car widget.
	 * 
	 * @return the text content of the car widget.
	 */
	public String getText() {
		return mText;
	}

	/**
	 * Generates a string with widget specific data to support creating a meaningful
	 * string representation of the derived classes.
	 * 
	 * @return the debug string
	 */
	public String toDebugString() {
		// For id 5 and text "OK", this yields " <SimpleName> id = 5\n text = OK\n". A null text is
		// printed as "null".
		String info = " " + getClass().getSimpleName();
		info += " id = " + getId() + "\n";
		info += " text = " + getText() + "\n";
		return info;
	}

	/**
	 * Indicates if this {@link CarWidget} has any children.
	 * 
	 * @return {@code true} if this {@link CarWidget} has at least one child, {@code false}
	 *         otherwise.
	 */
	public boolean hasChildren() {
		// True only when the container holds at least one entry.
		return mChildren.size() > 0;
	}

	/**
	 * Adds a {@link CarWidget} to the list of children.
	 * 
	 * @param child
	 *            the {@link CarWidget} to add
	 */
	public void addChild(CarWidget child) {
		// Duplicate and null handling is left entirely to RhmiObjects. Nothing is checked here.
		mChildren.addObject(child);
	}

	/**
	 * Gets a mapping from a {@link CarWidget} id to a {@link CarWidget} of all children.
	 * 
	 * @return a map containing the children
	 */
	public Map<Integer, CarWidget> getChildren() {
		// Returns whatever RhmiObjects.getAll supplies, keyed by widget id.
		return mChildren.getAll();
	}

	/**
	 * Sets the parent of this {@link CarWidget}.
	 * 
	 * @param parent
	 *            the parent of this {@link CarWidget}
	 */
	public void setParent(CarActivity parent) {
		// Must be called before any setter that pushes a property, because getAppName reads the
		// application through this parent.
		mParent = parent;
	}

	/**
	 * Gets the name of the application this widget belongs to.
	 * 
	 * @return the name of the application this widget belongs to
	 */
	protected String getAppName() {
		// Requires setParent to have been called with a parent whose application is set. Every
		// pushing setter calls this inside a try that catches only remoting exceptions, so a null
		// parent escapes as a NullPointerException after the local field has already changed.
		return mParent.getCarApplication().getApplicationName();
	}

	/**
	 * Sets the properties from a {@link PropertyBag}.
	 * 
	 * @param propertyBag
	 *            the {@link PropertyBag} containing all properties
	 */
	private void setProperties(PropertyBag propertyBag) {
		// Only a non-null bag is stored. mPropertyBag therefore stays null when the constructor
		// gets null, and nothing reads it on that path.
		if (propertyBag != null) {
			mPropertyBag = propertyBag;
			mPropertyBag
					.setOnPropertyBagListener(new PropertyBag.OnPropertyBagListener() {

						// Called once the bag has its values. Only visible, enabled, selectable,
						// bookmarkable, speedlock and speakable are copied here. Alignment, sizes,
						// positions, cutting style and tabstop offset keep their defaults until
						// their setters run.
						@Override
						public void onCompete() {
							mIsVisible = mPropertyBag
									.getBooleanValue(RhmiPropertyType.VISIBLE);
							mIsEnabled = mPropertyBag
									.getBooleanValue(RhmiPropertyType.ENABLED);
							mIsSelectable = mPropertyBag
									.getBooleanValue(RhmiPropertyType.SELECTABLE);
							mIsBookmarkable = mPropertyBag.getBooleanValue(
									RhmiPropertyType.BOOKMARKABLE);
							mIsSpeedLockable = mPropertyBag.getBooleanValue(
									RhmiPropertyType.SPEEDLOCK);
							// The stored int goes through readFromInt, so an unsupported number
							// leaves mSpeakable null rather than throwing.
							mSpeakable = Speakable.readFromInt(mPropertyBag
									.getIntValue(RhmiPropertyType.SPEAKABLE));
						}
					});
		}
	}
}
