/*
 * Immutable state for the region screen: a loading flag, the region list, and the error flag with
 * its title, subtitle, button text and click handler. Changes are made through copy, which builds
 * a new instance and keeps or replaces each field according to a bitmask. equals and hashCode
 * cover all seven fields, so two states with the same content count as equal.
 */
package app.region;

import actions.AdCallback;

import androidx.fragment.app.p0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RegionUiState {
    public final int errorBtnText;
    public final AdCallback errorClick;
    public final int errorSubTitle;
    public final int errorTitle;
    public final boolean isLoading;
    public final List regions;
    public final boolean showError;

    public RegionUiState(boolean isLoading, List regions, boolean showError, int errorTitle, int errorSubTitle, int errorBtnText, AdCallback errorClick) {
        this.isLoading = isLoading;
        this.regions = regions;
        this.showError = showError;
        this.errorTitle = errorTitle;
        this.errorSubTitle = errorSubTitle;
        this.errorBtnText = errorBtnText;
        this.errorClick = errorClick;
    }

    /**
     * Each set bit in i11 keeps the old value and each clear bit takes the argument: 1 isLoading,
     * 2 regions, 4 showError, 8 errorTitle, 16 errorSubTitle, 32 errorBtnText, 64 errorClick.
     * Example: i11 = 1 + 64 = 65 keeps isLoading and errorClick from regionUiState and takes the
     * other five fields from the arguments.
     */
    public static RegionUiState copy(RegionUiState regionUiState, boolean z5, ArrayList arrayList, boolean z10, int i7, int i9, int i10, ErrorClickHandler errorClickHandler, int i11) {
        boolean z11;
        AdCallback adCallback2;
        if ((i11 & 1) != 0) {
            z11 = regionUiState.isLoading;
        } else {
            z11 = z5;
        }
        List regions = (i11 & 2) != 0 ? regionUiState.regions : arrayList;
        boolean z12 = (i11 & 4) != 0 ? regionUiState.showError : z10;
        int i12 = (i11 & 8) != 0 ? regionUiState.errorTitle : i7;
        int i13 = (i11 & 16) != 0 ? regionUiState.errorSubTitle : i9;
        int i14 = (i11 & 32) != 0 ? regionUiState.errorBtnText : i10;
        if ((i11 & 64) != 0) {
            adCallback2 = regionUiState.errorClick;
        } else {
            adCallback2 = errorClickHandler;
        }
        return new RegionUiState(z11, regions, z12, i12, i13, i14, adCallback2);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegionUiState)) {
            return false;
        }
        RegionUiState regionUiState = (RegionUiState) other;
        if (this.isLoading != regionUiState.isLoading) {
            return false;
        }
        // regions and errorClick are compared with Objects.equals, so two nulls count as equal;
        // the other fields are primitives compared by value.
        if (!Objects.equals(this.regions, regionUiState.regions)) {
            return false;
        }
        if (this.showError != regionUiState.showError) {
            return false;
        }
        if (this.errorTitle != regionUiState.errorTitle) {
            return false;
        }
        if (this.errorSubTitle != regionUiState.errorSubTitle) {
            return false;
        }
        if (this.errorBtnText != regionUiState.errorBtnText) {
            return false;
        }
        if (!Objects.equals(this.errorClick, regionUiState.errorClick)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order. A null regions list contributes 0, and errorClick
        // is added last through the null-safe Objects.hashCode, so states that are equal give
        // equal hashes.
        int i7 = this.isLoading ? 1 : 0;
        int iHashCode = ((i7 * 31) + (this.regions == null ? 0 : this.regions.hashCode())) * 31;
        int boolVal = this.showError ? 1 : 0;
        return Objects.hashCode(this.errorClick) + p0_2.g(this.errorBtnText, p0_2.g(this.errorSubTitle, p0_2.g(this.errorTitle, ((iHashCode + boolVal) * 31), 31), 31), 31);
    }

    public final String toString() {
        return "RegionUIState(isLoading=" + this.isLoading + ", regions=" + this.regions + ", showError=" + this.showError + ", errorTitle=" + this.errorTitle + ", errorSubTitle=" + this.errorSubTitle + ", errorBtnText=" + this.errorBtnText + ", errorClick=" + this.errorClick + ')';
    }
}
