/*
 * Sets up the races list screen. It inflates the item-list binding, takes the repository from the
 * application object, and builds a CountdownViewModel through a factory that is given that
 * repository. The RecyclerView is made a vertical list backed by a RaceAdapter, which receives the
 * activity and the default shared preferences. Each value emitted by the model's races is handed
 * to that adapter.
 */
package com.brivilio.runplanner.ui.races

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivilio.runplanner.MainActivity
import com.brivilio.runplanner.RunPlannerApplication
import app.data.PlannerRepository
import app.ui.binding.ItemListBinding
import app.countdown.CountdownViewModel
import races.RaceAdapter

class RacesFragment : Fragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var activity: MainActivity

    private lateinit var data: PlannerRepository

    private lateinit var binding: ItemListBinding

    private lateinit var model: CountdownViewModel

    private lateinit var app: RunPlannerApplication

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ItemListBinding.inflate(inflater, container, false)
        // requireActivity throws if the fragment is not attached, and the cast fails if the host
        // is not a MainActivity.
        activity = requireActivity() as MainActivity
        app = activity.application as RunPlannerApplication
        data = app.data
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(app)

        val modelFactory: ViewModelProvider.Factory = CountdownViewModel.Factory(data)
        // The provider is scoped to this fragment, so the same model comes back after a
        // configuration change, and the factory is used only when no model exists yet.
        model = ViewModelProvider(this, modelFactory).get(CountdownViewModel::class.java)

        binding.viewModel = model
        binding.lifecycleOwner = viewLifecycleOwner

        val adapter = RaceAdapter(activity, sharedPreferences)
        binding.itemList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.itemList.adapter = adapter

        // Tying the observer to the view lifecycle removes it when the view is destroyed, so a
        // re-created view does not add a second observer.
        model.races.observe(viewLifecycleOwner) { adapter.submitList(it) }

        return binding.root
    }
}
