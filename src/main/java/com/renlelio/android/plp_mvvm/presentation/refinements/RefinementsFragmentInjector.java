/*
 * Declares the single injection method HiltBaseFragment.onAttach calls on its component.
 */
package com.renlelio.android.plp_mvvm.presentation.refinements;

public interface RefinementsFragmentInjector
{
	void injectRefinementsFragment(RefinementsFragment inst);
}
