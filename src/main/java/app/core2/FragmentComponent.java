/*
 * Injects the fields of each page fragment from the shared DependencyComponent;
 * FragmentComponentBuilder builds a new one per fragment. Every inject method first gives the
 * fragment the advertise-visible fragment list. A few then add a page-specific value: the result
 * of provideImageComparisonDialog, a storage FragmentManager from this component's own
 * FragmentManagerModule, or a view-model factory. View-model lookups are handed up to the
 * enclosing activity's AppComponent.
 */
package app.core2;

import java.util.List;

import app.imagecomparison.ImageComparisonDialogFactory;
import app.imagecomparison3.ImageComparisonGroupFragment;
import app.imagecompare6.ImageComparisonContainerPageFragment;
import app.imagecompare6.ImageComparisonInquireMembersInjector;
import app.navigation.AdvertiseVisibleFragmentsInjectorFactory;
import app.navigation.BasePageFragmentMembersInjector;
import app.telvator.DalteNiaDetailFragment;
import app.telvator.DalteNiaListFragment;
import app.storage.di.FragmentManagerFactory;
import app.storage.di.FragmentManagerModule;
import app.storage3.AudioStorageInfoFragment;
import app.storage3.DocumentStorageInfoFragment;
import app.storage3.StorageContainerFragment;
import app.storage3.StorageImageDetailsPage;
import app.storage3.StorageInfoDetailsFragment;
import app.storage3.StorageInfoFragment;
import app.storage3.StorageInfoMembersInjector;
import app.storage3.StorageVideoFragment;
import app.ui.viewmodel.MapViewModelFactory;
import app.navigation.BaseCardViewPageFragment;
import selveza.SelvezaWhiteListFragment;
import selveza.SelvezaWhiteListViewModel;
import selveza.WhiteAppListMembersInjector;

public final class FragmentComponent extends FragmentComponentBase {
    /**
     * Source of every provider and module the inject methods read.
     */
    public final DependencyComponent dependencyComponent;

  /**
   * The enclosing activity's component, used only for view-model factory lookup.
   */
  public final AppComponent appComponent;

  /**
   * FragmentComponentBuilder.build creates this fresh, so each fragment component has its own
   * module.
   */
  public final FragmentManagerModule fragmentManagerModule;

  public FragmentComponent(
      DependencyComponent dependencyComponent,
      ActivityRetainedComponent activityRetainedComponent, AppComponent appComponent,
      FragmentManagerModule fragmentManagerModule) {
    this.dependencyComponent = dependencyComponent;
    this.appComponent = appComponent;
    this.fragmentManagerModule = fragmentManagerModule;
  }

  @Override
  public dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    // Each call returns a new, unconfigured builder.
    return new ViewWithFragmentComponentBuilderImpl();
  }

  @Override
  public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Delegates so a fragment sees the same view-model keys and factory setup as its activity; a
    // new factory is still built on each call.
    return appComponent.getHiltInternalFactoryFactory();
  }

  @Override
  public void injectBaseCardViewPageFragment(BaseCardViewPageFragment baseCardViewPageFragment) {
    // get() is called once per injector, so both fields hold the same list only if
    // advertiseFragmentsProvider returns a cached one.
    BasePageFragmentMembersInjector.injectMAdvertiseVisibleFragments(baseCardViewPageFragment, (List)dependencyComponent.advertiseFragmentsProvider.get());
    AdvertiseVisibleFragmentsInjectorFactory.injectMAdvertiseVisibleFragments(baseCardViewPageFragment, (List)dependencyComponent.advertiseFragmentsProvider.get());
  }

  @Override
  public void injectBaseStorageInfoDetailsPageFragment(
      StorageInfoDetailsFragment storageInfoDetailsFragment) {
    // Raw List casts are unchecked; a provider result that is not a List throws ClassCastException
    // here.
    BasePageFragmentMembersInjector.injectMAdvertiseVisibleFragments(storageInfoDetailsFragment, (List)dependencyComponent.advertiseFragmentsProvider.get());
  }

  @Override
  public void injectImageComparisonContainerPageFragment(
      ImageComparisonContainerPageFragment imageComparisonContainerPageFragment) {
    BasePageFragmentMembersInjector.injectMAdvertiseVisibleFragments(imageComparisonContainerPageFragment, (List)dependencyComponent.advertiseFragmentsProvider.get());
    // Built from dataSourceModule on each call; this is the only place this component reads that
    // module.
    ImageComparisonInquireMembersInjector.injectImageComparisonInquireChecker(imageComparisonContainerPageFragment, ImageComparisonDialogFactory.provideImageComparisonDialog(dependencyComponent.dataSourceModule));
  }

  @Override
  public void injectImageComparisonListGroupPageFragment(
      ImageComparisonGroupFragment imageComparisonGroupFragment) {
    BasePageFragmentMembersInjector.injectMAdvertiseVisibleFragments(imageComparisonGroupFragment, (List)dependencyComponent.advertiseFragmentsProvider.get());
  }

  @Override
  public void injectNotiSelvezaDetectedWhiteAppListFragment(
      SelvezaWhiteListFragment selvezaWhiteListFragment) {
    // The view-model factory is rebuilt on each injection, so no two fragments share a
    // MapViewModelFactory instance.
    BasePageFragmentMembersInjector.injectMAdvertiseVisibleFragments(selvezaWhiteListFragment, (List)dependencyComponent.advertiseFragmentsProvider.get());
    // The factory map holds a single entry, so only SelvezaWhiteListViewModel can be created
    // through it. menuActionFactory supplies its instances.
    WhiteAppListMembersInjector.injectViewModelFactory(selvezaWhiteListFragment, new MapViewModelFactory(com.google.common.collect.ImmutableMap.of(SelvezaWhiteListViewModel.class, dependencyComponent.menuActionFactory)));
  }

  @Override
  public void injectDalteNiaDetailFragment(DalteNiaDetailFragment dalteNiaDetailFragment) {
    // The DalteNia detail and list pages receive only the list and read no other binding.
    BasePageFragmentMembersInjector.injectMAdvertiseVisibleFragments(dalteNiaDetailFragment, (List)dependencyComponent.advertiseFragmentsProvider.get());
  }

  @Override
  public void injectDalteNiaListPageFragment(DalteNiaListFragment dalteNiaListFragment) {
    BasePageFragmentMembersInjector.injectMAdvertiseVisibleFragments(dalteNiaListFragment, (List)dependencyComponent.advertiseFragmentsProvider.get());
  }

  @Override
  public void injectStorageAudioInfoDetailsPageFragment(
      AudioStorageInfoFragment audioStorageInfoFragment) {
    // The audio, document, image, video and base detail pages all receive only the list, through
    // the same injector.
    BasePageFragmentMembersInjector.injectMAdvertiseVisibleFragments(audioStorageInfoFragment, (List)dependencyComponent.advertiseFragmentsProvider.get());
  }

  @Override
  public void injectStorageDocumentInfoDetailsPageFragment(
      DocumentStorageInfoFragment documentStorageInfoFragment) {
    BasePageFragmentMembersInjector.injectMAdvertiseVisibleFragments(documentStorageInfoFragment, (List)dependencyComponent.advertiseFragmentsProvider.get());
  }

  @Override
  public void injectStorageImageInfoDetailsPageFragment(
      StorageImageDetailsPage storageImageDetailsPage) {
    BasePageFragmentMembersInjector.injectMAdvertiseVisibleFragments(storageImageDetailsPage, (List)dependencyComponent.advertiseFragmentsProvider.get());
  }

  @Override
  public void injectStorageInfoContainerPageFragment(
      StorageContainerFragment storageContainerFragment) {
    // The container is the only page here that receives a FragmentManager.
    BasePageFragmentMembersInjector.injectMAdvertiseVisibleFragments(storageContainerFragment, (List)dependencyComponent.advertiseFragmentsProvider.get());
    // provideStorageFragmentManager reads the fragmentManagerModule created for this component,
    // not a module held by DependencyComponent.
    StorageInfoMembersInjector.injectStorageInfoFragmentManager(storageContainerFragment, FragmentManagerFactory.provideStorageFragmentManager(fragmentManagerModule));
  }

  @Override
  public void injectStorageInfoPageFragment(StorageInfoFragment storageInfoFragment) {
    // Like the other storage pages, this one gets only the list. A new page type needs its own
    // method here and in FragmentComponentBase.
    BasePageFragmentMembersInjector.injectMAdvertiseVisibleFragments(storageInfoFragment, (List)dependencyComponent.advertiseFragmentsProvider.get());
  }

  @Override
  public void injectStorageVideoInfoDetailsPageFragment(
      StorageVideoFragment storageVideoFragment) {
    BasePageFragmentMembersInjector.injectMAdvertiseVisibleFragments(storageVideoFragment, (List)dependencyComponent.advertiseFragmentsProvider.get());
  }
}
