/*
 * Collects every fragment injector interface and Hilt fragment entry point into one abstract type,
 * so a single FragmentComponent can be cast to whichever injector a page fragment's injection code
 * requests. Each abstract method pairs one fragment class with its injection. Adding a fragment
 * type means adding its injector interface here and its body in FragmentComponent. The view-model
 * and view-builder methods serve Hilt's own fragment entry points.
 */
package app.core2;

import app.imagecomparison3.ImageComparisonGroupFragment;
import app.imagecomparison3.ImageComparisonGroupInjector;
import app.imagecompare6.ImageComparisonComponent;
import app.imagecompare6.ImageComparisonContainerPageFragment;
import app.navigation.BaseCardViewPageFragment;
import app.navigation.BaseCardViewPageFragmentInjector;
import app.telvator.DalteNiaDetailFragment;
import app.telvator.DalteNiaDetailInjector;
import app.telvator.DalteNiaListFragment;
import app.telvator.DalteNiaListInjector;
import app.storage3.AudioStorageInfoFragment;
import app.storage3.BaseStorageInfoDetailsInjector;
import app.storage3.DocumentStorageInfoFragment;
import app.storage3.ImageDetailPageInjector;
import app.storage3.StorageAudioInfoDetailsInjector;
import app.storage3.StorageContainerFragment;
import app.storage3.StorageDocumentInfoDetailsInjector;
import app.storage3.StorageImageDetailsPage;
import app.storage3.StorageInfoDetailsFragment;
import app.storage3.StorageInfoFragment;
import app.storage3.StorageInfoPageInjector;
import app.storage3.StorageInfoFragmentInjector;
import app.storage3.StorageVideoFragment;
import app.storage3.VideoDetailPageInjector;
import selveza.FragmentInjector;
import selveza.SelvezaWhiteListFragment;

public abstract class FragmentComponentBase implements BaseCardViewPageFragmentInjector,
        ImageComparisonComponent,  ImageComparisonGroupInjector, DalteNiaDetailInjector,
        DalteNiaListInjector, FragmentInjector, BaseStorageInfoDetailsInjector,
        StorageAudioInfoDetailsInjector, StorageDocumentInfoDetailsInjector,
        ImageDetailPageInjector, StorageInfoPageInjector, StorageInfoFragmentInjector,
        VideoDetailPageInjector, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent
{
    /**
     * FragmentComponent forwards this to the enclosing AppComponent.
     */
    @Override
    public abstract dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    /**
     * FragmentComponent fills two list fields here, one per injector, each from its own provider
     * call.
     */
    @Override
    public abstract void injectBaseCardViewPageFragment(BaseCardViewPageFragment fragment);

    /**
     * The only method whose body also injects a FragmentManager.
     */
    @Override
    public abstract void injectStorageInfoContainerPageFragment(StorageContainerFragment fragment);
    /**
     * This page also receives a view-model factory that can create only
     * SelvezaWhiteListViewModel.
     */
    @Override
    public abstract void injectNotiSelvezaDetectedWhiteAppListFragment(SelvezaWhiteListFragment fragment);

    /**
     * This page also receives the inquire checker besides the list.
     */
    @Override
    public abstract void injectImageComparisonContainerPageFragment(ImageComparisonContainerPageFragment fragment);

    @Override
    public abstract void injectImageComparisonListGroupPageFragment(ImageComparisonGroupFragment fragment);

    /**
     * DalteNia pages get only the list; any new binding for them belongs in FragmentComponent's
     * body.
     */
    @Override
    public abstract void injectDalteNiaDetailFragment(DalteNiaDetailFragment fragment);

    @Override
    public abstract void injectStorageImageInfoDetailsPageFragment(StorageImageDetailsPage fragment);

    @Override
    public abstract void injectStorageInfoPageFragment(StorageInfoFragment fragment);

    @Override
    public abstract void injectDalteNiaListPageFragment(DalteNiaListFragment fragment);

    /**
     * The document, audio, image and video detail methods have identical bodies in
     * FragmentComponent.
     */
    @Override
    public abstract void injectStorageDocumentInfoDetailsPageFragment(DocumentStorageInfoFragment fragment);

    /**
     * Receives only the advertise-visible list, like most methods here.
     */
    @Override
    public abstract void injectBaseStorageInfoDetailsPageFragment(StorageInfoDetailsFragment fragment);

    @Override
    public abstract void injectStorageAudioInfoDetailsPageFragment(AudioStorageInfoFragment fragment);

    @Override
    public abstract void injectStorageVideoInfoDetailsPageFragment(StorageVideoFragment fragment);

    /**
     * Returns a builder for views attached to a fragment; FragmentComponent returns a new one per
     * call.
     */
    @Override
    public abstract dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();
}
