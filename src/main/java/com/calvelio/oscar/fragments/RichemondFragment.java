/*
 * Shows a fixed scale of ten levels, from +4 down to -5, in a list through RichemondAdapter, each
 * level pairing a label with a description from resources. It keeps no state and has no listeners,
 * and the list is built and bound each time onStart runs.
 */
package com.calvelio.oscar.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.calvelio.oscar.R;
import com.calvelio.oscar.adapter.RichemondAdapter;
import com.calvelio.oscar.objet.NiveauRichemond;

import java.util.ArrayList;
import java.util.List;

public class RichemondFragment extends Fragment {
    @Override
    public void onCreate(
            Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater,
                container,
                savedInstanceState);
        // Inflated without attaching, since the fragment manager adds the view to the container.
        View myView = inflater.inflate(R.layout.richemond_fragment,
                container,
                false);

        return myView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Looked up through the activity, which finds it once the fragment's layout is attached,
        // as it is by onStart.
        ListView listRichemond = getActivity().findViewById(R.id.list_richemond);

        // Labels are fixed strings, while the descriptions come from resources.
        NiveauRichemond niveauPlus4 = new NiveauRichemond("+4",
                getText(R.string.title_richemond_plus4).toString());
        NiveauRichemond niveauPlus3 = new NiveauRichemond("+3",
                getText(R.string.title_richemond_plus3).toString());
        NiveauRichemond niveauPlus2 = new NiveauRichemond("+2",
                getText(R.string.title_richemond_plus2).toString());
        NiveauRichemond niveauPlus1 = new NiveauRichemond("+1",
                getText(R.string.title_richemond_plus1).toString());
        NiveauRichemond niveauZero = new NiveauRichemond("0",
                getText(R.string.title_richemond_zero).toString());
        NiveauRichemond niveauMoins1 = new NiveauRichemond("-1",
                getText(R.string.title_richemond_moins1).toString());
        NiveauRichemond niveauMoins2 = new NiveauRichemond("-2",
                getText(R.string.title_richemond_moins2).toString());
        NiveauRichemond niveauMoins3 = new NiveauRichemond("-3",
                getText(R.string.title_richemond_moins3).toString());
        NiveauRichemond niveauMoins4 = new NiveauRichemond("-4",
                getText(R.string.title_richemond_moins4).toString());
        NiveauRichemond niveauMoins5 = new NiveauRichemond("-5",
                getText(R.string.title_richemond_moins5).toString());

        // The order of the adds sets the display order, top to bottom from +4 to -5, across the
        // ten entries given to the adapter.
        List<NiveauRichemond> arrayNiveau = new ArrayList<>();
        arrayNiveau.add(niveauPlus4);
        arrayNiveau.add(niveauPlus3);
        arrayNiveau.add(niveauPlus2);
        arrayNiveau.add(niveauPlus1);
        arrayNiveau.add(niveauZero);
        arrayNiveau.add(niveauMoins1);
        arrayNiveau.add(niveauMoins2);
        arrayNiveau.add(niveauMoins3);
        arrayNiveau.add(niveauMoins4);
        arrayNiveau.add(niveauMoins5);

        // A new adapter is set on each start and replaces any earlier one, so the list shows this
        // freshly built scale.
        RichemondAdapter adapterRichemond = new RichemondAdapter(getActivity(),
                arrayNiveau);
        listRichemond.setAdapter(adapterRichemond);
    }
}
