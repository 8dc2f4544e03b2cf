/*
 * Shows the rules screen. onCreate injects the presenter through a component built from the
 * application component and a RulesModule holding this view. It then inflates the layout, binds
 * the toolbar and region label, and fills the label from the presenter's region. onDestroy undoes
 * the binding and destroys the presenter, and the action bar's home item closes the screen.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import javax.inject.Inject;

import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.internal.di.components.DaggerRulesComponent;
import pl.velrabex.gomessenger.presentation.internal.di.modules.RulesModule;
import pl.velrabex.gomessenger.presentation.presenter.RulesPresenter;
import pl.velrabex.gomessenger.presentation.view.enums.CountryRegion;
import pl.velrabex.gomessenger.presentation.view.views.RulesView;

/**
 * The rules of the app, for the region of the signed-in user, or the general rules when the region
 * is unknown.
 */
public class RulesActivity extends DefaultActivity implements RulesView {

    @Inject
    RulesPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rules_region)
    TextView regionView;

    Unbinder binder;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerRulesComponent.builder()
                .applicationComponent(getApplicationComponent())
                .rulesModule(new RulesModule(this))
                .build()
                .inject(this);

        // The layout must be set before ButterKnife.bind, which looks the views up in it. The
        // toolbar must be installed before getSupportActionBar can return it.
        setContentView(R.layout.activity_rules);
        binder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setUpActionBarTitle(getString(R.string.rules));
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String region = presenter.getRegion();
        // The general text is the fallback. A region that is null or matches no CountryRegion
        // constant's name keeps it; a match swaps in that constant's regionNameRes.
        String regionName = getString(R.string.rules_all_regions);
        for (CountryRegion countryRegion : CountryRegion.values()) {
            if (countryRegion.name().equals(region)) {
                regionName = getString(countryRegion.regionNameRes);
            }
        }
        regionView.setText(getString(R.string.rules_for_region, regionName));
    }

    @Override protected void onDestroy() {
        // Unbinding first drops the view references before the presenter and the activity are torn
        // down.
        binder.unbind();
        presenter.destroy();
        super.onDestroy();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            ActivityCompat.finishAfterTransition(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override public Context getContext() {
        return this;
    }
}
