/*
 * Serves as one click listener for three kinds of target, chosen by the mode fixed at
 * construction. Mode 0 validates a LoginViewModel's email and password, then either hands the
 * credentials to ApiCore or launches a report of the failed checks. Mode 1 undoes the last map
 * edit of a MainActivityBindingImpl's FieldMapViewModel. Any other mode treats the target as
 * DialogButtons and forwards the click as handler messages. The target is cast on every click, so
 * it must match the mode and be set before the first click.
 */
package app.binding;

import farm.soft.field.works.R;
import android.os.Bundle;
import android.os.Message;
import android.util.Patterns;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.clustering.ClusterManager;

import farm.soft.field.works.screens.login.actions.ValidationResultsAction;
import alert.DialogButtons;
import farm.soft.field.works.screens.login.callbacks.CredentialsAction;
import farm.soft.field.works.screens.login.callbacks.OwnerAction;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import androidx.core.content.ContextCompat;
import farm.soft.field.works.dialogs.LoadingDialog;
import farm.soft.field.works.helpers.api.ApiCore;
import farm.soft.field.works.screens.login.view.LoginActivity;
import farm.soft.field.works.screens.main.view.MainActivity;
import history.HistoryManager;
import farm.soft.field.works.helpers.ActivityProvider;
import farm.soft.field.works.screens.login.LoginViewModel;
import app.fieldmap.FieldMapViewModel;
import farm.soft.field.works.helpers.AppContextHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import farm.soft.field.works.helpers.CoroutineLauncher;
import undo.UndoEntry;
import farm.soft.field.works.screens.login.validation.LoginCheckResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Pattern;

public final class ClickHandler implements View.OnClickListener {
    public final int mode;
    /**
     * Not final: LoginFormBindingImpl keeps one handler and points this at the current view model
     * on each rebind.
     */
    public Object target;

    /**
     * Mode 0 with a null target; onClick fails unless target is set to a LoginViewModel first.
     */
    public ClickHandler(){
        this.mode = 0;
    }

    public ClickHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:{
                LoginViewModel loginViewModel = (LoginViewModel) target;
                LoginActivity loginActivity = (LoginActivity) loginViewModel.activity;

                // The loading dialog is shown before any check and kept on the activity; this
                // method never dismisses it, on either path.
                LoadingDialog loadingDialog = new LoadingDialog();
                loadingDialog.setArguments(new Bundle());
                loadingDialog.show(loginActivity.getSupportFragmentManager(), "LOADING_DIALOG_TAG");
                loginActivity.loadingDialog = loadingDialog;

                // The email is checked and sent trimmed, since keyboards often add a trailing
                // space; the password's trimmed result is thrown away, so it is used as typed.
                androidx.databinding.ObservableField<String> emailField = loginViewModel.email;
                CharSequence charSequence = emailField.get();
                if (charSequence != null) {
                    emailField.set(StringsKt.trim(charSequence).toString());
                }
                androidx.databinding.ObservableField<String> passwordField = loginViewModel.password;
                CharSequence charSequence2 = passwordField.get();
                if (charSequence2 != null) {
                    StringsKt.trim(charSequence2).toString();
                }
                            
                // Null text counts as empty, so an untouched field yields BAD_LOGIN_EMPTY or
                // BAD_PASSWORD_EMPTY.
                CharSequence charSequence3 = emailField.get();
                if (charSequence3 == null) {
                    charSequence3 = "";
                }
                CharSequence charSequence4 = passwordField.get();
                if (charSequence4 == null) {
                    charSequence4 = "";
                }
                LoginCheckResult[] result = new LoginCheckResult[2];
                if (charSequence3.length() == 0) {
                    result[0] = LoginCheckResult.BAD_LOGIN_EMPTY;
                } else {
                    Pattern pattern2 = Patterns.EMAIL_ADDRESS;
                    if (pattern2.matcher(charSequence3).matches()) {
                        result[0] = LoginCheckResult.OK;
                    } else {
                        result[0] = LoginCheckResult.BAD_LOGIN_NOT_VALID;
                    }
                }
                // Length is taken on the password as typed: "12345" is BAD_PASSWORD_SHORT and
                // "123456" is OK.
                if (charSequence4.length() == 0) {
                    result[1] = LoginCheckResult.BAD_PASSWORD_EMPTY;
                } else if (charSequence4.length() < 6) {
                    result[1] = LoginCheckResult.BAD_PASSWORD_SHORT;
                } else {
                    result[1] = LoginCheckResult.OK;
                }
                // The two checks share only OK, so the set has size 1 just when both are OK;
                // "user@" with "12345" gives {BAD_LOGIN_NOT_VALID, BAD_PASSWORD_SHORT}.
                HashSet resultSet = new HashSet<>(MapsKt.mapCapacity(2));
                for (int i = 0; i < 2; i++) {
                    resultSet.add(result[i]);
                }
                // a single distinct result means both checks passed
                if (resultSet.size() == 1) {
                    String str = emailField.get();
                    if (str == null) {
                        str = "";
                    }
                    String str2 = passwordField.get();
                    if (str2 == null) {
                        str2 = "";
                    }
                    // isInternetAvailableF gets the credentials action first and the owner action
                    // second; which of them runs is decided there.
                    CredentialsAction success = new CredentialsAction(loginViewModel, str, str2, 1);
                    OwnerAction failure = new OwnerAction(loginViewModel, 1);
                    ApiCore.INSTANCE.isInternetAvailableF(success, failure);
                } else {
                    // The whole result set, any OK entry included, is passed to
                    // ValidationResultsAction.
                    CoroutineLauncher.launch(loginViewModel, new ValidationResultsAction(loginViewModel, resultSet, 1));
                }
                break;
            }
            case 1:{
                // With no view model bound, the click does nothing.
                FieldMapViewModel loader = ((MainActivityBindingImpl)this.target).viewModel;
                if (loader != null) {
                    ActivityProvider provider = AppContextHolder.provider;
                    if (provider != null) {
                        MainActivity screen = (MainActivity) provider.activity;
                        // The polygon fill is reset to the unselected color before either undo
                        // path runs.
                        int color = ContextCompat.getColor(screen, R.color.field_fill_unselected);
                        loader.polygonOptions.fillColor(color);
                        HistoryManager history = loader.historyManager; 
                        // Recorded UndoEntry objects take priority: only the newest is removed and
                        // reverted, and undoHistory is left as is.
                        if (history.entries.size() > 0) {    
                            ArrayList<UndoEntry> undoEntries = history.entries;
                            if (!undoEntries.isEmpty()) {
                                undoEntries.remove(undoEntries.size() - 1).revert();
                            }
                        } else {
                            // Without undo entries the point list rolls back instead: one point
                            // left clears the whole drawing, more than one drops the last point,
                            // and an empty list changes nothing.
                            ArrayList list = loader.undoHistory;
                            if (list.size() == 1) {
                                ClusterManager clusterManager = loader.clusterManager;
                                // cluster() makes the map reflect the cleared items; the points
                                // are then cleared both in the polyline options and on the drawn
                                // Polyline, if one exists.
                                clusterManager.clearItems();
                                clusterManager.cluster();
                                loader.polylineOptions.getPoints().clear();
                                Polyline polyline = loader.polyline;
                                if (polyline != null) {
                                    List<LatLng> points = polyline.getPoints();
                                    if (points != null) {
                                        points.clear();
                                    }
                                }
                                list.clear();
                            } else if (list.size() > 0) {
                                list.remove(list.size() - 1);
                                // Example: with three points, one is removed and the remaining two
                                // are copied into the polyline options, which then replace the
                                // drawn polyline's points before markers and polygon are redrawn.
                                List arrayList = (List) CollectionsKt.toList(list);
                                PolylineOptions polylineOptions = loader.polylineOptions;
                                polylineOptions.getPoints().clear();
                                polylineOptions.getPoints().addAll(arrayList);
                                Polyline polyline2 = loader.polyline;
                                if (polyline2 != null) {
                                    polyline2.setPoints(polylineOptions.getPoints());
                                }

                                loader.redrawMarkers();
                                loader.redrawPolygon();
                            }
                            loader.updateControls();
                        }
                        loader.refresh();
                        loader.updateControls();
                    } else {
                        // A null provider raises Kotlin's UninitializedPropertyAccessException for
                        // "provider"; the throw null is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("provider");
                        throw null;
                    }
                }
                break;
            }
            default:{
                // Any mode other than 0 and 1 lands here, so the target must be DialogButtons.
                DialogButtons dialogButtons = (DialogButtons) target;
                Message message = null;
                // The clicked view is matched by identity, and a button with a null message sends
                // nothing of its own; Message.obtain copies the stored message so the original
                // survives for later clicks.
                if (view == dialogButtons.positiveButton && dialogButtons.positiveMessage != null) {
                    message = Message.obtain(dialogButtons.positiveMessage);
                } else if (view == dialogButtons.negativeButton && dialogButtons.negativeMessage != null) {
                    message = Message.obtain(dialogButtons.negativeMessage);
                } else if (view == dialogButtons.neutralButton && dialogButtons.neutralMessage != null) {
                    message = Message.obtain(dialogButtons.neutralMessage);
                }
                        
                if (message != null) {
                    message.sendToTarget();
                }
                        
                // Always sent, even when the view matched no button: what 1 with the dialog as
                // obj, through the dialog's handler.
                dialogButtons.handler.obtainMessage(1, dialogButtons.dialog).sendToTarget();
            }
        }
    }
}
