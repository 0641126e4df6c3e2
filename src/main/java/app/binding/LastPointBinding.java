/*
 * Binds a FieldMapViewModel to the last-point panel of the map screen: status strip and color,
 * loading indicators, last-point texts and coordinates, and four click handlers. setViewModel,
 * invalidateAll and onFieldChange only set bits in mPendingFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads each observable
 * from the view model and re-registers it in its slot, then writes only the views whose mask bits
 * are set. The eight included item bindings are invalidated and rebound together with this one.
 */
package app.binding;

import farm.soft.field.works.R;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.fieldmap.FieldMapViewModel;
import lastpoint.LastPointInfo;
import app.prefs.AppPreferences;
import kotlin.text.StringsKt;

import farm.soft.field.works.helpers.api.responses.vehiclegps.LastPoint;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class LastPointBinding extends BaseLastPointBinding {
   /**
    * Forty-two binding slots; mapBindings fills an array of this size, so every bindings[] index
    * in the constructor refers to these slots.
    */
   public static final ViewDataBinding.IncludedLayouts LAYOUT_INFO = new ViewDataBinding.IncludedLayouts(42);
   /**
    * Maps view IDs to the slots 28 to 41, which are found by ID rather than by binding tag.
    */
   public static final SparseIntArray VIEW_INDEXES;
   /**
    * The four click handlers are created lazily in executeBindings and then kept, so each later
    * rebind only points them at the current view model.
    */
   public MapScreenClickHandler nextDayListener;
   public MapScreenClickHandler monthPickerListener;
   public MapScreenClickHandler previousDayListener;
   public MapScreenClickHandler vehicleCameraListener;
   /**
    * Dirty bits: 0x1 to 0x80 mirror observable slots 0 to 7 (set in onFieldChange), 0x100 marks a
    * new view model and 0x200 a full invalidate. The initial -1 marks everything dirty until the
    * constructor's invalidateAll replaces it with 0x200.
    */
   public long mPendingFlags = -1L;
   /**
    * Bindings of the layouts included under slot 18, taken from slots 20 to 27; each is
    * invalidated and rebound along with this binding.
    */
   public final EmptyTaskItemBinding mEmptyTaskItem;
   public final WorkItemBinding mWorkItem1;
   public final WorkItemBinding mWorkItem2;
   public final WorkItemBinding mWorkItem3;
   public final WorkItemBinding mWorkItem4;
   public final WorkItemBinding mWorkItem6;
   public final WorkItemBinding mWorkItem7;
   public final WorkItemBinding mWorkItem8;

   static {
      // Layouts included into the view at binding index 18
      String[] layouts = new String[]{"empty_task_item", "item_work_list", "item_work_list", "item_work_list", "item_work_list", "item_work_list", "item_work_list", "item_work_list"};
      LAYOUT_INFO.layouts[18] = layouts;
      // The eight included layouts land in slots 20 to 27 in the same order as the layout names,
      // the empty-task item first.
      LAYOUT_INFO.indexes[18] = new int[]{20, 21, 22, 23, 24, 25, 26, 27};
      LAYOUT_INFO.layoutIds[18] = new int[]{R.layout.empty_task_item, R.layout.item_work_list, R.layout.item_work_list, R.layout.item_work_list, R.layout.item_work_list, R.layout.item_work_list, R.layout.item_work_list, R.layout.item_work_list};
      // Slots 28 to 41 are filled by matching view IDs; no field keeps them.
      VIEW_INDEXES = new SparseIntArray();
      VIEW_INDEXES.put(2131296585, 28);
      VIEW_INDEXES.put(2131296834, 29);
      VIEW_INDEXES.put(2131296674, 30);
      VIEW_INDEXES.put(2131297013, 31);
      VIEW_INDEXES.put(2131297011, 32);
      VIEW_INDEXES.put(2131296409, 33);
      VIEW_INDEXES.put(2131297035, 34);
      VIEW_INDEXES.put(2131296998, 35);
      VIEW_INDEXES.put(2131296975, 36);
      VIEW_INDEXES.put(2131296560, 37);
      VIEW_INDEXES.put(2131297042, 38);
      VIEW_INDEXES.put(2131296525, 39);
      VIEW_INDEXES.put(2131296816, 40);
      VIEW_INDEXES.put(2131297106, 41);
   }

   /**
    * mapBindings walks the view tree into a 42-slot array; the private constructor then casts and
    * keeps the slots it needs.
    */
   public LastPointBinding(View view) {
      this(view, mapBindings(null, view, 42, LAYOUT_INFO, VIEW_INDEXES));
   }

   // Only the views bound to expressions go to the base class; the slots matched by ID are not
   // kept.
   private LastPointBinding(View view, Object[] bindings) {
      // bindings[0] is cast to ConstraintLayout and the others to their widget types; if the
      // inflated layout does not match these types the cast throws ClassCastException here.
      super(null, view, (ProgressBar) bindings[3], (ConstraintLayout) bindings[0], (ImageView) bindings[16], (ImageView) bindings[17], (ImageView) bindings[2], (LinearLayout) bindings[14], (LinearLayout) bindings[18], (LinearLayout) bindings[9], (ProgressBar) bindings[19], (ProgressBar) bindings[8], (TextView) bindings[13], (TextView) bindings[15], (TextView) bindings[12], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[11], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[10]);
      // The tags are cleared now that mapBindings has used them to place each view in its slot.
      this.loadingProgressBar.setTag((Object)null);
      this.rootLayout.setTag((Object)null);
      this.actionImage.setTag((Object)null);
      this.extraActionImage.setTag((Object)null);
      this.conditionalActionImage.setTag((Object)null);
      this.actionLayout.setTag((Object)null);
      this.infoLayout.setTag((Object)null);
      this.statusLayout.setTag((Object)null);
      this.mEmptyTaskItem = (EmptyTaskItemBinding)bindings[20];
      if (this.mEmptyTaskItem != null) {
         // Linking back to this binding means the included binding's rebind requests go through
         // this one.
         this.mEmptyTaskItem.mContainingBinding = this;
      }

      this.mWorkItem1 = (WorkItemBinding)bindings[21];
      if (this.mWorkItem1 != null) {
         this.mWorkItem1.mContainingBinding = this;
      }

      this.mWorkItem3 = (WorkItemBinding)bindings[23];
      if (this.mWorkItem3 != null) {
         this.mWorkItem3.mContainingBinding = this;
      }

      this.mWorkItem2 = (WorkItemBinding)bindings[22];
      if (this.mWorkItem2 != null) {
         this.mWorkItem2.mContainingBinding = this;
      }

      this.mWorkItem4 = (WorkItemBinding)bindings[24];
      if (this.mWorkItem4 != null) {
         this.mWorkItem4.mContainingBinding = this;
      }

      this.mWorkItem6 = (WorkItemBinding)bindings[25];
      if (this.mWorkItem6 != null) {
         this.mWorkItem6.mContainingBinding = this;
      }

      this.mWorkItem7 = (WorkItemBinding)bindings[26];
      if (this.mWorkItem7 != null) {
         this.mWorkItem7.mContainingBinding = this;
      }

      this.mWorkItem8 = (WorkItemBinding)bindings[27];
      if (this.mWorkItem8 != null) {
         this.mWorkItem8.mContainingBinding = this;
      }

      this.infoProgressBar.setTag((Object)null);
      this.progressIndicator.setTag((Object)null);
      this.coordinatesTextView.setTag((Object)null);
      this.captionTextView.setTag((Object)null);
      this.headerTextView.setTag((Object)null);
      this.primaryTextView.setTag((Object)null);
      this.dateTextView.setTag((Object)null);
      this.detailTextView.setTag((Object)null);
      this.noteTextView.setTag((Object)null);
      this.infoTextView.setTag((Object)null);
      this.secondaryTextView.setTag((Object)null);
      this.extraTextView.setTag((Object)null);
      // setRootTag ties the root view to this binding; invalidateAll then sets 0x200 and schedules
      // the first executeBindings, so the views get their values without waiting for a change.
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Taking and zeroing the flags under the lock means a change arriving during this pass
         // sets fresh bits and causes another pass instead of being lost.
         dirtyFlags = this.mPendingFlags;
         this.mPendingFlags = 0L;
      }
      // Read once so the whole pass works on one view model even if setViewModel runs meanwhile.
      FieldMapViewModel viewModel = this.mViewModel;
      MapScreenClickHandler clickHandler2;
      MapScreenClickHandler clickHandler3;
      String primaryText;
      Integer statusValue;
      String noteText;
      String infoText;
      MapScreenClickHandler clickHandler1;
      int infoProgressVisibility;
      String extraText;
      String detailText;
      String secondaryText;
      int infoLayoutVisibility;
      String caption;
      String dateText;
      boolean detailsHidden;
      int isStatusOne;
      int statusLayoutVisibility;
      MapScreenClickHandler clickHandler4;
      int loadingVisibility;
      String headerText;
      ObservableField statusCode;
      String coordinatesText;
      ObservableBoolean loading;
      boolean isLoading;
      int status;
      int progressIndicatorVisibility;
      int detailsVisibility;
      // 0x3ff covers every source bit. Bits above it are added only inside this call to steer
      // later branches; they never reach mPendingFlags, which was already zeroed.
      if ((0x3ffL & dirtyFlags) != 0L) {
         // 0x301 means status-visible slot, new view model or full invalidate. After invalidateAll
         // the flags are 0x200, and 0x200 & 0x301 is non-zero, so every block in this method runs.
         long statusVisibleFlags = dirtyFlags & 0x301L;
         if (statusVisibleFlags != 0L) {
            ObservableBoolean statusVisible;
            if (viewModel != null) {
               statusVisible = viewModel.isStatusVisible;
            } else {
               statusVisible = null;
            }
            // Registering slot 0, even with null, makes the current view model's observable the
            // one listened to; its changes come back through onFieldChange case 0.
            this.updateRegistration(0, statusVisible);
            boolean isStatusVisible;
            if (statusVisible != null) {
               isStatusVisible = statusVisible.get();
            } else {
               isStatusVisible = false;
            }
            if (statusVisibleFlags != 0L) {
               dirtyFlags |= isStatusVisible ? 536870912L : 268435456L;
            }
            if (!isStatusVisible) {
               // 4 is View.INVISIBLE, so the status strip keeps its space while hidden; a null
               // view model or observable reads as false and also hides it.
               statusLayoutVisibility = 4;
            } else {
               statusLayoutVisibility = 0;
            }
         } else {
            statusLayoutVisibility = 0;
         }
         // Handlers depend only on the view model, so they are refreshed only on 0x300; with a
         // null view model all four stay null and the views' listeners are cleared further down.
         if ((dirtyFlags & 0x300L) != 0L && viewModel != null) {
            clickHandler1 = this.nextDayListener;
            if (clickHandler1 == null) {
               // Each handler is built once with its own int code and afterwards only re-pointed
               // at the current view model.
               clickHandler1 = new MapScreenClickHandler(27);
               this.nextDayListener = clickHandler1;
            }
            clickHandler1.screen = viewModel;
            clickHandler2 = this.monthPickerListener;
            if (clickHandler2 == null) {
               clickHandler2 = new MapScreenClickHandler(24);
               this.monthPickerListener = clickHandler2;
            }
            clickHandler2.screen = viewModel;
            clickHandler3 = this.previousDayListener;
            if (clickHandler3 == null) {
               clickHandler3 = new MapScreenClickHandler(25);
               this.previousDayListener = clickHandler3;
            }
            clickHandler3.screen = viewModel;
            clickHandler4 = this.vehicleCameraListener;
            if (clickHandler4 == null) {
               clickHandler4 = new MapScreenClickHandler(26);
               this.vehicleCameraListener = clickHandler4;
            }
            clickHandler4.screen = viewModel;
         } else {
            clickHandler4 = null;
            clickHandler1 = null;
            clickHandler2 = null;
            clickHandler3 = null;
         }
         long statusFlags = dirtyFlags & 0x302L;
         if (statusFlags != 0L) {
            if (viewModel != null) {
               statusCode = viewModel.statusCode;
            } else {
               statusCode = null;
            }
            // A null statusCode, or a null value in it, counts as status 0.
            this.updateRegistration(1, statusCode);
            if (statusCode != null) {
               statusValue = (Integer) statusCode.get();
            } else {
               statusValue = null;
            }
            if (statusValue == null) {
               status = 0;
            } else {
               status = statusValue;
            }
            if (status == 1) {
               isStatusOne = 1;
            } else {
               isStatusOne = 0;
            }
            // Status 1 sets 0x200000, any other status 0x100000; the second stage below tests
            // 0x100000 to look for status 2 and 3.
            if (statusFlags != 0L) {
               if (isStatusOne != 0) {
                  dirtyFlags |= 0x200000L;
               } else {
                  dirtyFlags |= 0x100000L;
               }
            }
         } else {
            statusValue = null;
            status = 0;
            statusCode = null;
            isStatusOne = 0;
         }
         long infoLoadingFlags = dirtyFlags & 0x304L;
         // GONE (8) by default; the loading block further down turns it VISIBLE (0) only while
         // isLoading is true.
         loadingVisibility = 8;
         if (infoLoadingFlags != 0L) {
            ObservableBoolean infoLoading;
            if (viewModel != null) {
               infoLoading = viewModel.isInfoLoading;
            } else {
               infoLoading = null;
            }
            this.updateRegistration(2, infoLoading);
            boolean isInfoLoading;
            if (infoLoading != null) {
               isInfoLoading = infoLoading.get();
            } else {
               isInfoLoading = false;
            }
            if (infoLoadingFlags != 0L) {
               dirtyFlags |= isInfoLoading ? 8519680L : 4259840L;
            }
            if (isInfoLoading) {
               // While info loads, the info layout turns INVISIBLE (4) and its progress bar
               // VISIBLE (0); otherwise the layout shows and the bar is GONE (8).
               infoLayoutVisibility = 4;
            } else {
               infoLayoutVisibility = 0;
            }
            if (isInfoLoading) {
               infoProgressVisibility = 0;
            } else {
               infoProgressVisibility = 8;
            }
         } else {
            infoProgressVisibility = 0;
            infoLayoutVisibility = 0;
         }
         // The labeled block lets the non-null info path leave with its values; every other path
         // falls through and sets all nine texts to null, which clears those views.
         infoBlock: {
            if ((dirtyFlags & 0x308L) != 0L) {
               ObservableField lastPointInfo;
               if (viewModel != null) {
                  lastPointInfo = viewModel.lastPointInfo;
               } else {
                  lastPointInfo = null;
               }
               this.updateRegistration(3, lastPointInfo);
               LastPointInfo info;
               if (lastPointInfo != null) {
                  info = (LastPointInfo) lastPointInfo.get();
               } else {
                  info = null;
               }
               if (info != null) {
                  infoText = info.infoText;
                  headerText = info.headerText;
                  primaryText = info.primaryText;
                  extraText = info.extraText;
                  detailText = info.detailText;
                  secondaryText = info.secondaryText;
                  StringBuilder builder = new StringBuilder();
                  // A last point without both coordinates gives no coordinates text.
                  if (info.lastPoint != null && info.lastPoint.getLat() != null && info.lastPoint.getLng() != null) {
                     AppPreferences preferences = info.preferences;
                     // The preference picks the format: true takes the decimal branch, false the
                     // degrees-minutes-seconds branch.
                     if (preferences.getBoolean("pref_format_coordinates_deg_dms")) {
                        // Decimal degrees
                        LastPoint latPoint = info.lastPoint;
                        Double lat;
                        if (latPoint != null) {
                           lat = latPoint.getLat();
                        } else {
                           lat = null;
                        }
                        // The outer check already tested both coordinates for null before either
                        // branch runs.
                        builder.append(lat.doubleValue());
                        // Decimal output joins the two numbers with ", ", for example latitude
                        // 52.5 and longitude 13.4 give "52.5, 13.4".
                        builder.append(", ");
                        LastPoint lngPoint = info.lastPoint;
                        Double lng;
                        if (lngPoint != null) {
                           lng = lngPoint.getLng();
                        } else {
                           lng = null;
                        }
                        builder.append(lng.doubleValue());
                     } else {
                        // Degrees, minutes and seconds: the first ':' becomes the degree sign
                        LastPoint latPoint = info.lastPoint;
                        Double lat;
                        if (latPoint != null) {
                           lat = latPoint.getLat();
                        } else {
                           lat = null;
                        }
                        // Location.convert with FORMAT_SECONDS yields text with ':' between
                        // degrees, minutes and seconds, such as "12:34:56.789".
                        String latitude = Location.convert(lat.doubleValue(), Location.FORMAT_SECONDS);
                        LastPoint lngPoint = info.lastPoint;
                        Double lng;
                        if (lngPoint != null) {
                           lng = lngPoint.getLng();
                        } else {
                           lng = null;
                        }
                        String longitude = Location.convert(lng.doubleValue(), Location.FORMAT_SECONDS);
                        char[] latitudeChars = latitude.toCharArray();
                        char[] degree = "\u00b0".toCharArray();
                        // Only the first ':' is turned into a degree sign: "12:34:56.789" becomes
                        // "12°34:56.789".
                        latitudeChars[latitude.indexOf(':')] = degree[0];
                        char[] longitudeChars = longitude.toCharArray();
                        char[] degreeSign = "\u00b0".toCharArray();
                        longitudeChars[longitude.indexOf(':')] = degreeSign[0];
                        String latitudeWithDegree = new String(latitudeChars);
                        String longitudeWithDegree = new String(longitudeChars);
                        // The remaining ':' becomes "' " and the degree sign gets a trailing
                        // space, so "12°34:56.789" ends as "12° 34' 56.789".
                        String formattedLatitude = StringsKt.replace(StringsKt.replace(latitudeWithDegree, ":", "' ", false), "\u00b0", "\u00b0 ", false);
                        String formattedLongitude = StringsKt.replace(StringsKt.replace(longitudeWithDegree, ":", "' ", false), "\u00b0", "\u00b0 ", false);
                        builder.append(formattedLatitude);
                        // Latitude and longitude are joined with " / " in this format, unlike the
                        // ", " of the decimal format.
                        builder.append(" / ");
                        builder.append(formattedLongitude);
                     }
                  }
                  // This is an empty string when lastPoint or one of its coordinates is null.
                  coordinatesText = builder.toString();
                  Locale locale = Locale.getDefault();
                  // A new formatter per pass, in the default locale and the device time zone,
                  // printing day.month.year then hours:minutes.
                  DateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm", locale);
                  LastPoint timePoint = info.lastPoint;
                  if (timePoint != null && timePoint.getT() != null) {
                     Long time = timePoint.getT();
                     Long timeMillis;
                     if (time != null) {
                        // The point time is in seconds while Date takes milliseconds: t = 90 gives
                        // 90000 ms, one and a half minutes after the epoch.
                        timeMillis = time * 1000L;
                     } else {
                        timeMillis = null;
                     }
                     long longValue = timeMillis;
                     dateText = format.format(new Date(longValue));
                  } else {
                     // Without a time the date view gets an empty string rather than null.
                     dateText = "";
                  }
                  noteText = info.noteText;
                  break infoBlock;
               }
            }
            headerText = null;
            coordinatesText = null;
            dateText = null;
            noteText = null;
            infoText = null;
            primaryText = null;
            extraText = null;
            detailText = null;
            secondaryText = null;
         }
         // 0x330 joins details-hidden (0x10) and loading (0x20) because the conditional action
         // image depends on both.
         if ((dirtyFlags & 0x330L) != 0L) {
            ObservableBoolean detailsHiddenObservable;
            if (viewModel != null) {
               detailsHiddenObservable = viewModel.isDetailsHidden;
            } else {
               detailsHiddenObservable = null;
            }
            this.updateRegistration(4, detailsHiddenObservable);
            if (detailsHiddenObservable != null) {
               detailsHidden = detailsHiddenObservable.get();
            } else {
               detailsHidden = false;
            }
            if ((dirtyFlags & 0x310L) != 0L) {
               dirtyFlags |= detailsHidden ? 2048L : 1024L;
            }
            if ((dirtyFlags & 0x330L) != 0L) {
               if (detailsHidden) {
                  // 0x4000 marks that details are shown; only then does the loading state decide
                  // the conditional action image in the second stage.
                  dirtyFlags |= 0x8000L;
               } else {
                  dirtyFlags |= 0x4000L;
               }
            }
            // Primary and secondary texts become INVISIBLE while details are hidden and VISIBLE
            // otherwise.
            detailsVisibility = (dirtyFlags & 0x310L) != 0L && detailsHidden ? 4 : 0;
         } else {
            detailsHidden = false;
            detailsVisibility = 0;
         }
         long loadingFlags = dirtyFlags & 0x320L;
         if (loadingFlags != 0L) {
            if (viewModel != null) {
               loading = viewModel.isLoading;
            } else {
               loading = null;
            }
            this.updateRegistration(5, loading);
            if (loading != null) {
               isLoading = loading.get();
            } else {
               isLoading = false;
            }
            if (loadingFlags != 0L) {
               if (isLoading) {
                  dirtyFlags |= 0x2000000L;
               } else {
                  dirtyFlags |= 0x1000000L;
               }
            }
            if ((dirtyFlags & 0x4000L) != 0L) {
               if (isLoading) {
                  dirtyFlags |= 0x80000000L;
               } else {
                  dirtyFlags |= 0x40000000L;
               }
            }
            // The loading bar shows only while isLoading is true and otherwise keeps the GONE set
            // above.
            if (isLoading) {
               loadingVisibility = 0;
            }
         } else {
            isLoading = false;
            loadingVisibility = 0;
            loading = null;
         }
         if ((dirtyFlags & 0x340L) != 0L) {
            ObservableField captionObservable;
            if (viewModel != null) {
               captionObservable = viewModel.caption;
            } else {
               captionObservable = null;
            }
            this.updateRegistration(6, captionObservable);
            if (captionObservable != null) {
               caption = (String) captionObservable.get();
            } else {
               caption = null;
            }
         } else {
            caption = null;
         }
         long progressFlags = dirtyFlags & 0x380L;
         if (progressFlags != 0L) {
            ObservableBoolean progressVisible;
            if (viewModel != null) {
               progressVisible = viewModel.isTrackLoading;
            } else {
               progressVisible = null;
            }
            this.updateRegistration(7, progressVisible);
            boolean isProgressVisible;
            if (progressVisible != null) {
               isProgressVisible = progressVisible.get();
            } else {
               isProgressVisible = false;
            }
            if (progressFlags != 0L) {
               dirtyFlags |= isProgressVisible ? 134217728L : 67108864L;
            }
            // The track progress indicator is VISIBLE while the track loads and INVISIBLE
            // otherwise.
            progressIndicatorVisibility = isProgressVisible ? 0 : 4;
         } else {
            progressIndicatorVisibility = 0;
         }
      } else {
         // No source bit is set, so every value keeps a default; each view write below is guarded
         // by a mask that is also clear, so none of them runs.
         infoProgressVisibility = 0;
         progressIndicatorVisibility = 0;
         infoLayoutVisibility = 0;
         statusLayoutVisibility = 0;
         detailsHidden = false;
         loadingVisibility = 0;
         isLoading = false;
         detailsVisibility = 0;
         isStatusOne = 0;
         status = 0;
         coordinatesText = null;
         clickHandler1 = null;
         headerText = null;
         clickHandler4 = null;
         clickHandler2 = null;
         clickHandler3 = null;
         loading = null;
         statusCode = null;
         primaryText = null;
         statusValue = null;
         dateText = null;
         detailText = null;
         noteText = null;
         infoText = null;
         secondaryText = null;
         extraText = null;
         caption = null;
      }
      int isStatusTwo;
      int actionImageVisibility;
      // Second stage, driven by the derived bits: 0x100000 (status is not 1) and 0x4000 (details
      // shown).
      if ((dirtyFlags & 0x104000L) != 0L) {
         long otherStatusFlags = dirtyFlags & 0x100000L;
         if (otherStatusFlags != 0L) {
            if (viewModel != null) {
               statusCode = viewModel.statusCode;
            }
            this.updateRegistration(1, statusCode);
            if (statusCode != null) {
               statusValue = (Integer) statusCode.get();
            }
            if (statusValue == null) {
               status = 0;
            } else {
               status = statusValue;
            }
            // Status 2 sets 0x80000; any other status sets 0x40000, which leads to the status-3
            // test.
            if (status == 2) {
               isStatusTwo = 1;
            } else {
               isStatusTwo = 0;
            }
            if (otherStatusFlags != 0L) {
               if (isStatusTwo != 0) {
                  dirtyFlags |= 0x80000L;
               } else {
                  dirtyFlags |= 0x40000L;
               }
            }
         } else {
            isStatusTwo = 0;
         }
         if ((dirtyFlags & 0x4000L) != 0L) {
            if (viewModel != null) {
               loading = viewModel.isLoading;
            }
            this.updateRegistration(5, loading);
            if (loading != null) {
               isLoading = loading.get();
            }
            if ((dirtyFlags & 0x320L) != 0L) {
               if (isLoading) {
                  dirtyFlags |= 0x2000000L;
               } else {
                  dirtyFlags |= 0x1000000L;
               }
            }
            if ((dirtyFlags & 0x4000L) != 0L) {
               dirtyFlags |= isLoading ? 2147483648L : 1073741824L;
            }
            if (isLoading) {
               // With details shown, loading makes the conditional action image INVISIBLE.
               actionImageVisibility = 4;
            } else {
               actionImageVisibility = 0;
            }
         } else {
            actionImageVisibility = 0;
         }
      } else {
         actionImageVisibility = 0;
         isStatusTwo = 0;
      }
      // Hidden details override the loading result, so the image shows only when details are shown
      // and nothing is loading.
      if ((dirtyFlags & 0x330L) != 0L) {
         if (detailsHidden) {
            actionImageVisibility = 4;
         }
      } else {
         actionImageVisibility = 0;
      }
      long statusThreeFlags = dirtyFlags & 0x40000L;
      int statusColor;
      // The color is chosen in steps that overwrite each other: status 3 or other, then status 2,
      // then status 1. Trace status 2: it sets 0x100000 and 0x80000, so 0x40000 stays clear and
      // this step gives 0; the next step picks status_color_2. A null code counts as 0 and ends on
      // status_color_other.
      if (statusThreeFlags != 0L) {
         int isStatusThree;
         if (status == 3) {
            isStatusThree = 1;
         } else {
            isStatusThree = 0;
         }
         if (statusThreeFlags != 0L) {
            dirtyFlags |= isStatusThree != 0 ? 8192L : 4096L;
         }
         statusColor = ViewDataBinding.getColorFromResource(this.statusLayout, isStatusThree != 0 ? R.color.status_color_3 : R.color.status_color_other);
      } else {
         statusColor = 0;
      }
      if ((dirtyFlags & 0x100000L) != 0L) {
         if (isStatusTwo != 0) {
            statusColor = ViewDataBinding.getColorFromResource(this.statusLayout, R.color.status_color_2);
         }
      } else {
         // For status 1 the 0x100000 bit is clear, so the color is reset to 0 here and set to
         // status_color_1 by the next step.
         statusColor = 0;
      }
      long statusColorFlags = dirtyFlags & 0x302L;
      if (statusColorFlags != 0L) {
         if (isStatusOne != 0) {
            statusColor = ViewDataBinding.getColorFromResource(this.statusLayout, R.color.status_color_1);
         }
      } else {
         statusColor = 0;
      }
      if ((dirtyFlags & 0x320L) != 0L) {
         this.loadingProgressBar.setVisibility(loadingVisibility);
      }
      if ((dirtyFlags & 0x300L) != 0L) {
         // Previous-day goes to actionImage, next-day to extraActionImage, vehicle-camera to
         // conditionalActionImage and month-picker to actionLayout.
         this.actionImage.setOnClickListener(clickHandler3);
         this.extraActionImage.setOnClickListener(clickHandler1);
         this.conditionalActionImage.setOnClickListener(clickHandler4);
         this.actionLayout.setOnClickListener(clickHandler2);
      }
      if ((dirtyFlags & 0x330L) != 0L) {
         this.conditionalActionImage.setVisibility(actionImageVisibility);
      }
      if ((dirtyFlags & 0x304L) != 0L) {
         this.infoLayout.setVisibility(infoLayoutVisibility);
         this.infoProgressBar.setVisibility(infoProgressVisibility);
      }
      if ((dirtyFlags & 0x301L) != 0L) {
         this.statusLayout.setVisibility(statusLayoutVisibility);
      }
      if (statusColorFlags != 0L) {
         // A new ColorDrawable is built each time status, the view model or everything is dirty.
         this.statusLayout.setBackground(new ColorDrawable(statusColor));
      }
      if ((0x380L & dirtyFlags) != 0L) {
         this.progressIndicator.setVisibility(progressIndicatorVisibility);
      }
      if ((dirtyFlags & 0x308L) != 0L) {
         // All nine last-point texts are rewritten together whenever lastPointInfo, the view model
         // or everything changes.
         TextViewBindingAdapter.setText(this.coordinatesTextView, coordinatesText);
         TextViewBindingAdapter.setText(this.headerTextView, headerText);
         TextViewBindingAdapter.setText(this.primaryTextView, primaryText);
         TextViewBindingAdapter.setText(this.dateTextView, dateText);
         TextViewBindingAdapter.setText(this.detailTextView, detailText);
         TextViewBindingAdapter.setText(this.noteTextView, noteText);
         TextViewBindingAdapter.setText(this.infoTextView, infoText);
         TextViewBindingAdapter.setText(this.secondaryTextView, secondaryText);
         TextViewBindingAdapter.setText(this.extraTextView, extraText);
      }
      if ((0x340L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.captionTextView, caption);
      }
      if ((dirtyFlags & 0x310L) != 0L) {
         this.primaryTextView.setVisibility(detailsVisibility);
         this.secondaryTextView.setVisibility(detailsVisibility);
      }
      // Included bindings are rebound on every pass, whether or not this binding had dirty bits.
      executeBindingsOn(this.mEmptyTaskItem);
      executeBindingsOn(this.mWorkItem1);
      executeBindingsOn(this.mWorkItem2);
      executeBindingsOn(this.mWorkItem3);
      executeBindingsOn(this.mWorkItem4);
      executeBindingsOn(this.mWorkItem6);
      executeBindingsOn(this.mWorkItem7);
      executeBindingsOn(this.mWorkItem8);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // Own bits are checked under the same lock that executeBindings uses to clear them.
         if (this.mPendingFlags != 0L) {
            return true;
         }
      }
      // Pending work in any included binding makes the whole panel pending.
      if (this.mEmptyTaskItem.hasPendingBindings()) {
         return true;
      }
      if (this.mWorkItem1.hasPendingBindings()) {
         return true;
      }
      if (this.mWorkItem2.hasPendingBindings()) {
         return true;
      }
      if (this.mWorkItem3.hasPendingBindings()) {
         return true;
      }
      if (this.mWorkItem4.hasPendingBindings()) {
         return true;
      }
      if (this.mWorkItem6.hasPendingBindings()) {
         return true;
      }
      if (this.mWorkItem7.hasPendingBindings()) {
         return true;
      }
      if (this.mWorkItem8.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Assigned rather than OR-ed: every source mask in executeBindings contains 0x200, so
         // earlier bits add nothing.
         this.mPendingFlags = 512L;
      }
      // The included bindings are marked dirty too; this binding's executeBindings rebinds them,
      // so one rebind request covers them all.
      this.mEmptyTaskItem.invalidateAll();
      this.mWorkItem1.invalidateAll();
      this.mWorkItem2.invalidateAll();
      this.mWorkItem3.invalidateAll();
      this.mWorkItem4.invalidateAll();
      this.mWorkItem6.invalidateAll();
      this.mWorkItem7.invalidateAll();
      this.mWorkItem8.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean handled = true;
      switch(localFieldId) {
      case 0: {
         ObservableBoolean observable = (ObservableBoolean)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.mPendingFlags |= 1L;
            }
         } else {
            handled = false;
         }
         return handled;
      }
      case 1: {
         ObservableField observable = (ObservableField)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.mPendingFlags |= 2L;
            }
         } else {
            handled = false;
         }
         return handled;
      }
      case 2: {
         ObservableBoolean observable = (ObservableBoolean)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.mPendingFlags |= 4L;
            }
         } else {
            handled = false;
         }
         return handled;
      }
      case 3: {
         ObservableField observable = (ObservableField)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.mPendingFlags |= 8L;
            }
         } else {
            handled = false;
         }
         return handled;
      }
      case 4: {
         ObservableBoolean observable = (ObservableBoolean)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.mPendingFlags |= 0x10L;
            }
         } else {
            handled = false;
         }
         return handled;
      }
      case 5: {
         ObservableBoolean observable = (ObservableBoolean)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.mPendingFlags |= 0x20L;
            }
         } else {
            handled = false;
         }
         return handled;
      }
      case 6: {
         ObservableField observable = (ObservableField)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.mPendingFlags |= 0x40L;
            }
         } else {
            handled = false;
         }
         return handled;
      }
      case 7: {
         ObservableBoolean observable = (ObservableBoolean)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.mPendingFlags |= 0x80L;
            }
         } else {
            handled = false;
         }
         return handled;
      }
      // Only slots 0 to 7 are registered, so any other id is not handled.
      default:
         return false;
      }
   }

   @Override
   public final void setViewModel(FieldMapViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized(this) {
         this.mPendingFlags |= 0x100L;
      }

      // Notifies listeners of this binding's property id 1; requestRebind then schedules
      // executeBindings.
      this.notifyPropertyChanged(1);
      this.requestRebind();
   }
}
