/*
 * Filters countries by name as the search text changes. The static filteredCountries list holds
 * them all and countries holds the matches, which are rebuilt on each change and bound through a
 * new CountryListAdapter. An empty query binds the full list.
 */
package com.obmetra.fmradio.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.obmetra.fmradio.models.Country;

class CountryListSearchWatcher implements TextWatcher{

	final CountryList countryList;

	CountryListSearchWatcher(CountryList countryList) {        
		this.countryList = countryList;
	}



	@Override
	public void afterTextChanged(Editable s) {

		// Any exception while filtering is printed, and the list view keeps its previous adapter.
		try {
			if (countryList.edtSearch.getText().toString().length() != 0) {
				CountryList.countries.clear();
				for (int i = 0; i < CountryList.filteredCountries.size(); i++) {
					// This is a case-insensitive substring match on the name, and each hit is
					// copied into a new Country.
					if (CountryList.filteredCountries.get(i).name.toLowerCase().contains(countryList.edtSearch.getText().toString().toLowerCase())) {
						Country r = new Country();
						r.id = CountryList.filteredCountries.get(i).id;
						r.name = CountryList.filteredCountries.get(i).name;
						r.counter = CountryList.filteredCountries.get(i).counter;
						r.logo = CountryList.filteredCountries.get(i).logo;
						CountryList.countries.add(r);
					}
				}
				CountryListAdapter ad = new CountryListAdapter(countryList,countryList,CountryList.countries);
				countryList.lstRadio.setAdapter(ad);		
				countryList.lstRadio.invalidate();
			} else {
				CountryListAdapter ad = new CountryListAdapter(countryList,countryList, CountryList.filteredCountries);
				countryList.lstRadio.setAdapter(ad);		
				countryList.lstRadio.invalidate();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}  
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
