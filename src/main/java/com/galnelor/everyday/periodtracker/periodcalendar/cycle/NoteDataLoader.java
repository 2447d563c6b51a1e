/*
 * Builds the fixed catalogue of daily note options, grouped into fourteen kinds, and hands it to
 * PreferenceUtil in a single call. loadNotes first replaces every static list with a new empty
 * ArrayList. It then fills each per-kind list with NoteModel entries whose visible labels come
 * from the given Context's string resources and whose icon and background names are literal
 * strings. Finally it wraps each filled list in a KindNoteModel, in a fixed order that differs
 * from the order the lists were filled, and passes the resulting kindList to
 * PreferenceUtil.setKindNoteModels. The static fields are written only inside loadNotes and read
 * nowhere else in this class, so that final call is the method's only output.
 */
package com.galnelor.everyday.periodtracker.periodcalendar.cycle;

import android.content.Context;

import com.galnelor.everyday.periodtracker.periodcalendar.R;
import com.galnelor.everyday.periodtracker.periodcalendar.model.KindNoteModel;
import com.galnelor.everyday.periodtracker.periodcalendar.model.NoteModel;

import java.util.ArrayList;

/**
 * Every member is static, so calling loadNotes needs no instance. The fields below live as long as
 * the class is loaded and are overwritten on each call to loadNotes.
 */
public class NoteDataLoader {

    /**
     * Ordered list of the fourteen kinds handed to PreferenceUtil. Its order is set only by the
     * add calls near the end of loadNotes, not by the order of these field declarations or the
     * order in which the note lists are filled.
     */
    private static ArrayList<KindNoteModel> kindList;
    /**
     * Each field from here down holds the NoteModel entries of one kind. An entry's position in
     * its list is fixed by the order of its add call, and the comma-separated numbers in each
     * entry's sixth constructor argument coincide with positions in that same list, so inserting,
     * removing or reordering entries shifts which entries those numbers line up with. This list
     * holds three entries.
     */
    private static ArrayList<NoteModel> menstruationFlowNotes;
    /**
     * Six entries, the only list that mixes all the number patterns used elsewhere: one entry with
     * several numbers, entries with a single number, one empty string and a reciprocal pair.
     */
    private static ArrayList<NoteModel> sexNotes;
    /**
     * Ten entries, each with an empty number string.
     */
    private static ArrayList<NoteModel> moodNotes;
    /**
     * Ten entries, positions 0 to 9.
     */
    private static ArrayList<NoteModel> healthNotes;
    /**
     * Nine entries, positions 0 to 8.
     */
    private static ArrayList<NoteModel> activityNotes;
    /**
     * Seven entries, positions 0 to 6.
     */
    private static ArrayList<NoteModel> breastsNotes;
    /**
     * Six entries, each with an empty number string.
     */
    private static ArrayList<NoteModel> stomachNotes;
    /**
     * Four entries, each with an empty number string.
     */
    private static ArrayList<NoteModel> feminineToolNotes;
    /**
     * Seven entries, positions 0 to 6.
     */
    private static ArrayList<NoteModel> hairNotes;
    /**
     * Five entries, positions 0 to 4.
     */
    private static ArrayList<NoteModel> nailNotes;
    /**
     * Five entries, positions 0 to 4.
     */
    private static ArrayList<NoteModel> skinNotes;
    /**
     * Four entries in which each entry's numbers name the positions of the other three.
     */
    private static ArrayList<NoteModel> coffeeNotes;
    /**
     * Seven entries, positions 0 to 6.
     */
    private static ArrayList<NoteModel> vaginalDischargeNotes;
    /**
     * Five entries forming two reciprocal pairs after position 0.
     */
    private static ArrayList<NoteModel> testNotes;

    /**
     * Rebuilds the whole catalogue and hands it to PreferenceUtil. context must be non-null: the
     * first getResources call would otherwise throw before anything is handed over. A missing
     * string resource throws Resources.NotFoundException at the failing lookup. Labels are
     * resolved through the context's resources when the method runs, so the text reflects the
     * configuration in effect at that moment. Calling it again repeats every lookup and hands over
     * a fresh set of lists.
     */
    public static void loadNotes(Context context) {

        // New lists are created on every call rather than cleared, so a KindNoteModel built by an
        // earlier call keeps its own lists untouched while this call fills new ones. If an
        // exception occurs later in the method, these fields stay partly filled and the call to
        // PreferenceUtil at the end never runs.
        kindList = new ArrayList<>();
        menstruationFlowNotes = new ArrayList<>();
        sexNotes = new ArrayList<>();
        moodNotes = new ArrayList<>();
        healthNotes = new ArrayList<>();
        activityNotes = new ArrayList<>();
        breastsNotes = new ArrayList<>();
        stomachNotes = new ArrayList<>();
        feminineToolNotes = new ArrayList<>();
        hairNotes = new ArrayList<>();
        nailNotes = new ArrayList<>();
        skinNotes = new ArrayList<>();
        coffeeNotes = new ArrayList<>();
        vaginalDischargeNotes = new ArrayList<>();
        testNotes = new ArrayList<>();

        // Each NoteModel takes, in order: the option label, the unselected icon name, the selected
        // icon name, the item background name, the kind label, a comma-separated number string and
        // the check icon name. Only the two labels are looked up here. The other names are plain
        // strings, so the compiler does not check them against resources, and a misspelling
        // surfaces only where they are used. For this first activity entry, the numbers 1 to 8
        // coincide with the positions of all eight other activity entries.
        activityNotes.add(new NoteModel(context.getResources().getString(R.string.no_activity),
                "ic_activity_no_activity_normal", "ic_activity_no_activity_selected",
                "bg_item_note_activity_and_test", context.getResources().getString(R.string.activity),
                "1,2,3,4,5,6,7,8", "ic_check_activity_and_test"));
        // Every activity entry after the first carries "0", the position of the first entry. The
        // nine activity entries therefore occupy positions 0 to 8, and adding a tenth would leave
        // the first entry's string one number short of covering it.
        activityNotes.add(new NoteModel(context.getResources().getString(R.string.running),
                "ic_activity_running_normal", "ic_activity_running_selected",
                "bg_item_note_activity_and_test", context.getResources().getString(R.string.activity),
                "0", "ic_check_activity_and_test"));
        activityNotes.add(new NoteModel(context.getResources().getString(R.string.cycling),
                "ic_activity_cycling_normal", "ic_activity_cycling_selected",
                "bg_item_note_activity_and_test", context.getResources().getString(R.string.activity),
                "0", "ic_check_activity_and_test"));
        activityNotes.add(new NoteModel(context.getResources().getString(R.string.yoga),
                "ic_activity_yoga_normal", "ic_activity_yoga_selected",
                "bg_item_note_activity_and_test", context.getResources().getString(R.string.activity),
                "0", "ic_check_activity_and_test"));
        activityNotes.add(new NoteModel(context.getResources().getString(R.string.swimming),
                "ic_activity_swimming_normal", "ic_activity_swimming_selected",
                "bg_item_note_activity_and_test", context.getResources().getString(R.string.activity),
                "0", "ic_check_activity_and_test"));
        activityNotes.add(new NoteModel(context.getResources().getString(R.string.fitness),
                "ic_activity_fitness_normal", "ic_activity_fitness_selected",
                "bg_item_note_activity_and_test", context.getResources().getString(R.string.activity),
                "0", "ic_check_activity_and_test"));
        activityNotes.add(new NoteModel(context.getResources().getString(R.string.housekeeping),
                "ic_activity_housekeeping_normal", "ic_activity_housekeeping_selected",
                "bg_item_note_activity_and_test", context.getResources().getString(R.string.activity),
                "0", "ic_check_activity_and_test"));
        activityNotes.add(new NoteModel(context.getResources().getString(R.string.walking),
                "ic_activity_walking_normal", "ic_activity_walking_selected",
                "bg_item_note_activity_and_test", context.getResources().getString(R.string.activity),
                "0", "ic_check_activity_and_test"));
        activityNotes.add(new NoteModel(context.getResources().getString(R.string.team_sports),
                "ic_activity_team_sports_normal", "ic_activity_team_sports_selected",
                "bg_item_note_activity_and_test", context.getResources().getString(R.string.activity),
                "0", "ic_check_activity_and_test"));

        breastsNotes.add(new NoteModel(context.getResources().getString(R.string.breasts_is_fine),
                "ic_breasts_breasts_is_fine_normal", "ic_breasts_breasts_is_fine_selected",
                "bg_item_note_breasts_and_nail", context.getResources().getString(R.string.breasts),
                "1,2,3,4,5,6", "ic_check_breasts_and_nail"));
        breastsNotes.add(new NoteModel(context.getResources().getString(R.string.tender_breasts),
                "ic_breasts_tender_breasts_normal", "ic_breasts_tender_breasts_selected",
                "bg_item_note_breasts_and_nail", context.getResources().getString(R.string.breasts),
                "0", "ic_check_breasts_and_nail"));
        breastsNotes.add(new NoteModel(context.getResources().getString(R.string.breasts_skin_redness),
                "ic_breasts_breasts_skin_redness_normal", "ic_breasts_breasts_skin_redness_selected",
                "bg_item_note_breasts_and_nail", context.getResources().getString(R.string.breasts),
                "0", "ic_check_breasts_and_nail"));
        breastsNotes.add(new NoteModel(context.getResources().getString(R.string.atypical_discharge),
                "ic_breasts_atypical_discharge_normal", "ic_breasts_atypical_discharge_selected",
                "bg_item_note_breasts_and_nail", context.getResources().getString(R.string.breasts),
                "0", "ic_check_breasts_and_nail"));
        breastsNotes.add(new NoteModel(context.getResources().getString(R.string.cracked_nipples),
                "ic_breasts_cracked_nipples_normal", "ic_breasts_cracked_nipples_selected",
                "bg_item_note_breasts_and_nail", context.getResources().getString(R.string.breasts),
                "0", "ic_check_breasts_and_nail"));
        breastsNotes.add(new NoteModel(context.getResources().getString(R.string.breasts_engorgement),
                "ic_breasts_breasts_engorgement_normal", "ic_breasts_breasts_engorgement_selected",
                "bg_item_note_breasts_and_nail", context.getResources().getString(R.string.breasts),
                "0", "ic_check_breasts_and_nail"));
        // Last breasts entry, position 6, the highest number in the first breasts entry's string.
        breastsNotes.add(new NoteModel(context.getResources().getString(R.string.breasts_paint),
                "ic_breasts_breasts_paint_normal", "ic_breasts_breasts_paint_selected",
                "bg_item_note_breasts_and_nail", context.getResources().getString(R.string.breasts),
                "0", "ic_check_breasts_and_nail"));

        // Coffee entries do not single out a first entry. The entry at position 0 carries 1,2,3,
        // the one at position 1 carries 0,2,3, and so on down to position 3 with 0,1,2, so every
        // entry names all the others.
        coffeeNotes.add(new NoteModel(context.getResources().getString(R.string.coffee_1_cup),
                "ic_coffee_1_cup_normal", "ic_coffee_1_cup_selected",
                "bg_item_note_coffee", context.getResources().getString(R.string.coffee),
                "1,2,3", "ic_check_coffee"));
        coffeeNotes.add(new NoteModel(context.getResources().getString(R.string.coffee_2_cup),
                "ic_coffee_2_cup_normal", "ic_coffee_2_cup_selected",
                "bg_item_note_coffee", context.getResources().getString(R.string.coffee),
                "0,2,3", "ic_check_coffee"));
        coffeeNotes.add(new NoteModel(context.getResources().getString(R.string.coffee_3_cup),
                "ic_coffee_3_cup_normal", "ic_coffee_3_cup_selected",
                "bg_item_note_coffee", context.getResources().getString(R.string.coffee),
                "0,1,3", "ic_check_coffee"));
        // Position 3, the final coffee entry. A fifth coffee entry would need its position added
        // to all four existing strings to keep the pattern.
        coffeeNotes.add(new NoteModel(context.getResources().getString(R.string.coffee_3n_cup),
                "ic_coffee_3n_cup_normal", "ic_coffee_3n_cup_selected",
                "bg_item_note_coffee", context.getResources().getString(R.string.coffee),
                "0,1,2", "ic_check_coffee"));

        // All four feminine-tool entries pass an empty number string. The kind label comes from
        // R.string.feamnine_tools, the same id used for this kind's KindNoteModel below, which
        // keeps the label on each entry equal to the kind's own label.
        feminineToolNotes.add(new NoteModel(context.getResources().getString(R.string.tampon),
                "ic_feminine_tools_tampon_normal", "ic_feminine_tools_tampon_selected",
                "bg_item_note_feminine_tool", context.getResources().getString(R.string.feamnine_tools),
                "", "ic_check_feminine_tool"));
        feminineToolNotes.add(new NoteModel(context.getResources().getString(R.string.panty_liner),
                "ic_feminine_tools_panty_liner_normal", "ic_feminine_tools_panty_liner_selected",
                "bg_item_note_feminine_tool", context.getResources().getString(R.string.feamnine_tools),
                "", "ic_check_feminine_tool"));
        feminineToolNotes.add(new NoteModel(context.getResources().getString(R.string.pad_normal),
                "ic_feminine_tools_pad_normal", "ic_feminine_tools_pad_selected",
                "bg_item_note_feminine_tool", context.getResources().getString(R.string.feamnine_tools),
                "", "ic_check_feminine_tool"));
        feminineToolNotes.add(new NoteModel(context.getResources().getString(R.string.menstrual_cup),
                "ic_feminine_tools_menstrual_cup_normal", "ic_feminine_tools_menstrual_cup_selected",
                "bg_item_note_feminine_tool", context.getResources().getString(R.string.feamnine_tools),
                "", "ic_check_feminine_tool"));

        // Seven hair entries using the background and check icon names shared with the stomach
        // list. Position 0 carries 1 to 6 and the other six entries carry 0.
        hairNotes.add(new NoteModel(context.getResources().getString(R.string.healthy_hair),
                "ic_hair_healthy_hair_normal", "ic_hair_healthy_hair_selected",
                "bg_item_note_stomach_and_hair", context.getResources().getString(R.string.hair),
                "1,2,3,4,5,6", "ic_check_stomach_and_hair"));
        hairNotes.add(new NoteModel(context.getResources().getString(R.string.brittle_hair),
                "ic_hair_brittle_hair_normal", "ic_hair_brittle_hair_selected",
                "bg_item_note_stomach_and_hair", context.getResources().getString(R.string.hair),
                "0", "ic_check_stomach_and_hair"));
        hairNotes.add(new NoteModel(context.getResources().getString(R.string.dry_hair),
                "ic_hair_dry_hair_normal", "ic_hair_dry_hair_selected",
                "bg_item_note_stomach_and_hair", context.getResources().getString(R.string.hair),
                "0", "ic_check_stomach_and_hair"));
        hairNotes.add(new NoteModel(context.getResources().getString(R.string.hair_loss),
                "ic_hair_hair_loss_normal", "ic_hair_hair_loss_selected",
                "bg_item_note_stomach_and_hair", context.getResources().getString(R.string.hair),
                "0", "ic_check_stomach_and_hair"));
        hairNotes.add(new NoteModel(context.getResources().getString(R.string.dull_hair),
                "ic_hair_dull_hair_normal", "ic_hair_dull_hair_selected",
                "bg_item_note_stomach_and_hair", context.getResources().getString(R.string.hair),
                "0", "ic_check_stomach_and_hair"));
        hairNotes.add(new NoteModel(context.getResources().getString(R.string.greasy_hair),
                "ic_hair_greasy_hair_normal", "ic_hair_greasy_hair_selected",
                "bg_item_note_stomach_and_hair", context.getResources().getString(R.string.hair),
                "0", "ic_check_stomach_and_hair"));
        hairNotes.add(new NoteModel(context.getResources().getString(R.string.split_ends),
                "ic_hair_split_ends_normal", "ic_hair_split_ends_selected",
                "bg_item_note_stomach_and_hair", context.getResources().getString(R.string.hair),
                "0", "ic_check_stomach_and_hair"));

        // Ten health entries. Position 0 carries 1 to 9, covering each of the nine entries that
        // follow, each of which carries 0.
        healthNotes.add(new NoteModel(context.getResources().getString(R.string.health_is_ok),
                "ic_health_health_is_ok_normal", "ic_health_health_is_ok_selected",
                "bg_item_note_health", context.getResources().getString(R.string.health),
                "1,2,3,4,5,6,7,8,9", "ic_check_health"));
        healthNotes.add(new NoteModel(context.getResources().getString(R.string.cold),
                "ic_health_cold_normal", "ic_health_cold_selected",
                "bg_item_note_health", context.getResources().getString(R.string.health),
                "0", "ic_check_health"));
        healthNotes.add(new NoteModel(context.getResources().getString(R.string.allergy),
                "ic_health_allergy_normal", "ic_health_allergy_selected",
                "bg_item_note_health", context.getResources().getString(R.string.health),
                "0", "ic_check_health"));
        healthNotes.add(new NoteModel(context.getResources().getString(R.string.headache),
                "ic_health_headache_normal", "ic_health_headache_selected",
                "bg_item_note_health", context.getResources().getString(R.string.health),
                "0", "ic_check_health"));
        healthNotes.add(new NoteModel(context.getResources().getString(R.string.edema),
                "ic_health_edema_normal", "ic_health_edema_selected",
                "bg_item_note_health", context.getResources().getString(R.string.health),
                "0", "ic_check_health"));
        healthNotes.add(new NoteModel(context.getResources().getString(R.string.acne),
                "ic_health_acne_normal", "ic_health_acne_selected",
                "bg_item_note_health", context.getResources().getString(R.string.health),
                "0", "ic_check_health"));
        healthNotes.add(new NoteModel(context.getResources().getString(R.string.cramps),
                "ic_health_cramps_normal", "ic_health_cramps_selected",
                "bg_item_note_health", context.getResources().getString(R.string.health),
                "0", "ic_check_health"));
        healthNotes.add(new NoteModel(context.getResources().getString(R.string.backache),
                "ic_health_backache_normal", "ic_health_backache_selected",
                "bg_item_note_health", context.getResources().getString(R.string.health),
                "0", "ic_check_health"));
        healthNotes.add(new NoteModel(context.getResources().getString(R.string.insomnia),
                "ic_health_insomnia_normal", "ic_health_insomnia_selected",
                "bg_item_note_health", context.getResources().getString(R.string.health),
                "0", "ic_check_health"));
        // Position 9, the last health entry and the highest number in the first health entry's
        // string.
        healthNotes.add(new NoteModel(context.getResources().getString(R.string.pms),
                "ic_health_pms_normal", "ic_health_pms_selected",
                "bg_item_note_health", context.getResources().getString(R.string.health),
                "0", "ic_check_health"));

        // Three menstruation-flow entries, each naming the other two: light at position 0 carries
        // 1,2, medium at position 1 carries 0,2, and heavy at position 2 carries 0,1. The check
        // icon name must be copied exactly as written here for any new entry in this list.
        menstruationFlowNotes.add(new NoteModel(context.getResources().getString(R.string.light),
                "ic_menstruation_flow_light_normal", "ic_menstruation_flow_light_selected",
                "bg_item_note_menstruation_flow", context.getResources().getString(R.string.menstruation_flow),
                "1,2", "ic_ckeck_menstruation_flow"));
        menstruationFlowNotes.add(new NoteModel(context.getResources().getString(R.string.medium),
                "ic_menstruation_flow_medium_normal", "ic_menstruation_flow_medium_selected",
                "bg_item_note_menstruation_flow", context.getResources().getString(R.string.menstruation_flow),
                "0,2", "ic_ckeck_menstruation_flow"));
        menstruationFlowNotes.add(new NoteModel(context.getResources().getString(R.string.heavy),
                "ic_menstruation_flow_heavy_normal", "ic_menstruation_flow_heavy_selected",
                "bg_item_note_menstruation_flow", context.getResources().getString(R.string.menstruation_flow),
                "0,1", "ic_ckeck_menstruation_flow"));

        // Ten mood entries, each with an empty number string, so no mood entry's string coincides
        // with another entry's position.
        moodNotes.add(new NoteModel(context.getResources().getString(R.string.mood_is_ok),
                "ic_mood_mood_is_ok_normal", "ic_mood_mood_is_ok_selected",
                "bg_item_note_mood", context.getResources().getString(R.string.mood),
                "", "ic_check_mood"));
        moodNotes.add(new NoteModel(context.getResources().getString(R.string.happy),
                "ic_mood_happy_normal", "ic_mood_happy_selected",
                "bg_item_note_mood", context.getResources().getString(R.string.mood),
                "", "ic_check_mood"));
        moodNotes.add(new NoteModel(context.getResources().getString(R.string.angry),
                "ic_mood_angry_normal", "ic_mood_angry_selected",
                "bg_item_note_mood", context.getResources().getString(R.string.mood),
                "", "ic_check_mood"));
        moodNotes.add(new NoteModel(context.getResources().getString(R.string.sad),
                "ic_mood_sad_normal", "ic_mood_sad_selected",
                "bg_item_note_mood", context.getResources().getString(R.string.mood),
                "", "ic_check_mood"));
        moodNotes.add(new NoteModel(context.getResources().getString(R.string.emotional),
                "ic_mood_emotional_normal", "ic_mood_emotional_selected",
                "bg_item_note_mood", context.getResources().getString(R.string.mood),
                "", "ic_check_mood"));
        moodNotes.add(new NoteModel(context.getResources().getString(R.string.anxious),
                "ic_mood_anxious_normal", "ic_mood_anxious_selected",
                "bg_item_note_mood", context.getResources().getString(R.string.mood),
                "", "ic_check_mood"));
        moodNotes.add(new NoteModel(context.getResources().getString(R.string.calm),
                "ic_mood_calm_normal", "ic_mood_calm_selected",
                "bg_item_note_mood", context.getResources().getString(R.string.mood),
                "", "ic_check_mood"));
        moodNotes.add(new NoteModel(context.getResources().getString(R.string.fatigue),
                "ic_mood_fatigue_normal", "ic_mood_fatigue_selected",
                "bg_item_note_mood", context.getResources().getString(R.string.mood),
                "", "ic_check_mood"));
        moodNotes.add(new NoteModel(context.getResources().getString(R.string.spleepy),
                "ic_mood_spleepy_normal", "ic_mood_spleepy_selected",
                "bg_item_note_mood", context.getResources().getString(R.string.mood),
                "", "ic_check_mood"));
        moodNotes.add(new NoteModel(context.getResources().getString(R.string.irritated),
                "ic_mood_irritated_normal", "ic_mood_irritated_selected",
                "bg_item_note_mood", context.getResources().getString(R.string.mood),
                "", "ic_check_mood"));

        // Five nail entries sharing the breasts background and check icon names but with the nail
        // kind label. Position 0 carries 1 to 4, and positions 1 to 4 carry 0.
        nailNotes.add(new NoteModel(context.getResources().getString(R.string.healthy_nail),
                "ic_nail_healthy_nail_normal", "ic_nail_healthy_nail_selected",
                "bg_item_note_breasts_and_nail", context.getResources().getString(R.string.nail),
                "1,2,3,4", "ic_check_breasts_and_nail"));
        nailNotes.add(new NoteModel(context.getResources().getString(R.string.problem_cuticala),
                "ic_nail_problem_cuticala_normal", "ic_nail_problem_cuticala_selected",
                "bg_item_note_breasts_and_nail", context.getResources().getString(R.string.nail),
                "0", "ic_check_breasts_and_nail"));
        nailNotes.add(new NoteModel(context.getResources().getString(R.string.brittle_nails),
                "ic_nail_brittle_nails_normal", "ic_nail_brittle_nails_selected",
                "bg_item_note_breasts_and_nail", context.getResources().getString(R.string.nail),
                "0", "ic_check_breasts_and_nail"));
        nailNotes.add(new NoteModel(context.getResources().getString(R.string.nail_deformation),
                "ic_nail_nail_deformation_normal", "ic_nail_nail_deformation_selected",
                "bg_item_note_breasts_and_nail", context.getResources().getString(R.string.nail),
                "0", "ic_check_breasts_and_nail"));
        nailNotes.add(new NoteModel(context.getResources().getString(R.string.white_spots),
                "ic_nail_white_spots_normal", "ic_nail_white_spots_selected",
                "bg_item_note_breasts_and_nail", context.getResources().getString(R.string.nail),
                "0", "ic_check_breasts_and_nail"));

        // The first sex entry, at position 0, carries 1,2. That covers the entries at positions 1
        // and 2, which each carry 0 back, but not the later entries at positions 3 to 5.
        sexNotes.add(new NoteModel(context.getResources().getString(R.string.no_sex),
                "ic_sex_no_sex_normal", "ic_sex_no_sex_selected",
                "bg_item_note_sex", context.getResources().getString(R.string.sex),
                "1,2", "ic_check_sex"));
        sexNotes.add(new NoteModel(context.getResources().getString(R.string.protected_sex),
                "ic_sex_protected_sex_normal", "ic_sex_protected_sex_selected",
                "bg_item_note_sex", context.getResources().getString(R.string.sex),
                "0", "ic_check_sex"));
        sexNotes.add(new NoteModel(context.getResources().getString(R.string.unprotected_sex),
                "ic_sex_unprotected_sex_normal", "ic_sex_unprotected_sex_selected",
                "bg_item_note_sex", context.getResources().getString(R.string.sex),
                "0", "ic_check_sex"));
        // Position 3 passes an empty string, so neither this entry nor any other sex entry's
        // string names position 3.
        sexNotes.add(new NoteModel(context.getResources().getString(R.string.masturbation),
                "ic_sex_masturbation_normal", "ic_sex_masturbation_selected",
                "bg_item_note_sex", context.getResources().getString(R.string.sex),
                "", "ic_check_sex"));
        // Positions 4 and 5 form a pair. This entry carries 5 and the next carries 4, and neither
        // names position 0 or any other entry.
        sexNotes.add(new NoteModel(context.getResources().getString(R.string.hight_sex_drive),
                "ic_sex_hight_sex_drive_normal", "ic_sex_hight_sex_drive_selected",
                "bg_item_note_sex", context.getResources().getString(R.string.sex),
                "5", "ic_check_sex"));
        sexNotes.add(new NoteModel(context.getResources().getString(R.string.low_sex_drive),
                "ic_sex_low_sex_drive_normal", "ic_sex_low_sex_drive_selected",
                "bg_item_note_sex", context.getResources().getString(R.string.sex),
                "4", "ic_check_sex"));

        // Five skin entries. Position 0 carries 1 to 4 and the other four entries carry 0.
        skinNotes.add(new NoteModel(context.getResources().getString(R.string.healthy_skin),
                "ic_skin_healthy_skin_normal", "ic_skin_healthy_skin_selected",
                "bg_item_note_skin", context.getResources().getString(R.string.skin),
                "1,2,3,4", "ic_check_skin"));
        skinNotes.add(new NoteModel(context.getResources().getString(R.string.dry_skin),
                "ic_skin_dry_skin_normal", "ic_skin_dry_skin_selected",
                "bg_item_note_skin", context.getResources().getString(R.string.skin),
                "0", "ic_check_skin"));
        skinNotes.add(new NoteModel(context.getResources().getString(R.string.oily_skin),
                "ic_skin_oily_skin_normal", "ic_skin_oily_skin_selected",
                "bg_item_note_skin", context.getResources().getString(R.string.skin),
                "0", "ic_check_skin"));
        // Reuses R.string.acne, the same label id as the acne entry in the health list, while its
        // icon names are skin-specific. The two entries therefore show the same text under
        // different kind labels and images.
        skinNotes.add(new NoteModel(context.getResources().getString(R.string.acne),
                "ic_skin_acne_skin_normal", "ic_skin_acne_skin_selected",
                "bg_item_note_skin", context.getResources().getString(R.string.skin),
                "0", "ic_check_skin"));
        skinNotes.add(new NoteModel(context.getResources().getString(R.string.pigmentation),
                "ic_skin_pigmentation_skin_normal", "ic_skin_pigmentation_skin_selected",
                "bg_item_note_skin", context.getResources().getString(R.string.skin),
                "0", "ic_check_skin"));


        // Six stomach entries, all with an empty number string. This list shares its background
        // and check icon names with hair but has no entry at position 0 naming the others.
        stomachNotes.add(new NoteModel(context.getResources().getString(R.string.stomachache),
                "ic_stomach_stomachache_normal", "ic_stomach_stomachache_selected",
                "bg_item_note_stomach_and_hair", context.getResources().getString(R.string.stomach),
                "", "ic_check_stomach_and_hair"));
        stomachNotes.add(new NoteModel(context.getResources().getString(R.string.nausea),
                "ic_stomach_nausea_normal", "ic_stomach_nausea_selected",
                "bg_item_note_stomach_and_hair", context.getResources().getString(R.string.stomach),
                "", "ic_check_stomach_and_hair"));
        stomachNotes.add(new NoteModel(context.getResources().getString(R.string.constipation),
                "ic_stomach_constipation_normal", "ic_stomach_constipation_selected",
                "bg_item_note_stomach_and_hair", context.getResources().getString(R.string.stomach),
                "", "ic_check_stomach_and_hair"));
        stomachNotes.add(new NoteModel(context.getResources().getString(R.string.diarrhea),
                "ic_stomach_diarrhea_normal", "ic_stomach_diarrhea_selected",
                "bg_item_note_stomach_and_hair", context.getResources().getString(R.string.stomach),
                "", "ic_check_stomach_and_hair"));
        stomachNotes.add(new NoteModel(context.getResources().getString(R.string.bloating),
                "ic_stomach_bloating_normal", "ic_stomach_bloating_selected",
                "bg_item_note_stomach_and_hair", context.getResources().getString(R.string.stomach),
                "", "ic_check_stomach_and_hair"));
        stomachNotes.add(new NoteModel(context.getResources().getString(R.string.cravings),
                "ic_stomach_cravings_normal", "ic_stomach_cravings_selected",
                "bg_item_note_stomach_and_hair", context.getResources().getString(R.string.stomach),
                "", "ic_check_stomach_and_hair"));

        // Five test entries. Position 0 carries 1 to 4. Positions 1 and 2 each carry 0 and the
        // other's position, as do positions 3 and 4. For example, position 3 carries 0,4 and
        // position 4 carries 0,3.
        testNotes.add(new NoteModel(context.getResources().getString(R.string.no_test),
                "ic_test_no_test_normal", "ic_test_no_test_selected",
                "bg_item_note_activity_and_test", context.getResources().getString(R.string.test),
                "1,2,3,4", "ic_check_activity_and_test"));
        testNotes.add(new NoteModel(context.getResources().getString(R.string.ovulation_test_negative),
                "ic_test_ovulation_test_negative_normal", "ic_test_ovulation_test_negative_selected",
                "bg_item_note_activity_and_test", context.getResources().getString(R.string.test),
                "0,2", "ic_check_activity_and_test"));
        // Position 2 carries 0,1, completing the pair with position 1, which carries 0,2.
        testNotes.add(new NoteModel(context.getResources().getString(R.string.ovulation_test_positive),
                "ic_test_ovulation_test_positive_normal", "ic_test_ovulation_test_positive_selected",
                "bg_item_note_activity_and_test", context.getResources().getString(R.string.test),
                "0,1", "ic_check_activity_and_test"));
        testNotes.add(new NoteModel(context.getResources().getString(R.string.pregnancy_test_positive),
                "ic_test_pregnancy_test_positive_normal", "ic_test_pregnancy_test_positive_selected",
                "bg_item_note_activity_and_test", context.getResources().getString(R.string.test),
                "0,4", "ic_check_activity_and_test"));
        testNotes.add(new NoteModel(context.getResources().getString(R.string.pregnancy_test_negative),
                "ic_test_pregnancy_test_negative_normal", "ic_test_pregnancy_test_negative_selected",
                "bg_item_note_activity_and_test", context.getResources().getString(R.string.test),
                "0,3", "ic_check_activity_and_test"));

        // Seven vaginal-discharge entries. Position 0 carries 1 to 6 and positions 1 to 6 carry 0.
        vaginalDischargeNotes.add(new NoteModel(context.getResources().getString(R.string.no_discharge),
                "ic_vaginal_discharge_no_discharge_normal", "ic_vaginal_discharge_no_discharge_selected",
                "bg_item_note_vaginal_discharge", context.getResources().getString(R.string.vaginal_discharge),
                "1,2,3,4,5,6", "ic_check_vaginal_discharge"));
        vaginalDischargeNotes.add(new NoteModel(context.getResources().getString(R.string.spotting),
                "ic_vaginal_discharge_spotting_normal", "ic_vaginal_discharge_spotting_selected",
                "bg_item_note_vaginal_discharge", context.getResources().getString(R.string.vaginal_discharge),
                "0", "ic_check_vaginal_discharge"));
        vaginalDischargeNotes.add(new NoteModel(context.getResources().getString(R.string.sticky),
                "ic_vaginal_discharge_sticky_normal", "ic_vaginal_discharge_sticky_selected",
                "bg_item_note_vaginal_discharge", context.getResources().getString(R.string.vaginal_discharge),
                "0", "ic_check_vaginal_discharge"));
        vaginalDischargeNotes.add(new NoteModel(context.getResources().getString(R.string.creamy),
                "ic_vaginal_discharge_creamy_normal", "ic_vaginal_discharge_creamy_selected",
                "bg_item_note_vaginal_discharge", context.getResources().getString(R.string.vaginal_discharge),
                "0", "ic_check_vaginal_discharge"));
        vaginalDischargeNotes.add(new NoteModel(context.getResources().getString(R.string.waterry),
                "ic_vaginal_discharge_waterry_normal", "ic_vaginal_discharge_waterry_selected",
                "bg_item_note_vaginal_discharge", context.getResources().getString(R.string.vaginal_discharge),
                "0", "ic_check_vaginal_discharge"));
        vaginalDischargeNotes.add(new NoteModel(context.getResources().getString(R.string.egg_white),
                "ic_vaginal_discharge_egg_white_normal", "ic_vaginal_discharge_egg_white_selected",
                "bg_item_note_vaginal_discharge", context.getResources().getString(R.string.vaginal_discharge),
                "0", "ic_check_vaginal_discharge"));
        vaginalDischargeNotes.add(new NoteModel(context.getResources().getString(R.string.unusual),
                "ic_vaginal_discharge_unusual_normal", "ic_vaginal_discharge_unusual_selected",
                "bg_item_note_vaginal_discharge", context.getResources().getString(R.string.vaginal_discharge),
                "0", "ic_check_vaginal_discharge"));

        // Wraps each filled list in a KindNoteModel in the order these add calls appear, which
        // differs from the order the lists were filled above. Each kind's label uses the same
        // string id as the fifth argument of that kind's entries, and each receives the list
        // object filled above together with true. Adding a new kind needs both its list and a
        // matching add call here, or its entries never reach kindList.
        kindList.add(new KindNoteModel(context.getResources().getString(R.string.menstruation_flow), menstruationFlowNotes, true));
        kindList.add(new KindNoteModel(context.getResources().getString(R.string.sex), sexNotes, true));
        kindList.add(new KindNoteModel(context.getResources().getString(R.string.mood), moodNotes, true));
        kindList.add(new KindNoteModel(context.getResources().getString(R.string.health), healthNotes, true));
        kindList.add(new KindNoteModel(context.getResources().getString(R.string.activity), activityNotes, true));
        kindList.add(new KindNoteModel(context.getResources().getString(R.string.breasts), breastsNotes, true));
        kindList.add(new KindNoteModel(context.getResources().getString(R.string.stomach), stomachNotes, true));
        // The same R.string.feamnine_tools id used by every feminine-tool entry, so the kind label
        // and the entries' kind labels resolve to identical text.
        kindList.add(new KindNoteModel(context.getResources().getString(R.string.feamnine_tools), feminineToolNotes, true));
        kindList.add(new KindNoteModel(context.getResources().getString(R.string.hair), hairNotes, true));
        kindList.add(new KindNoteModel(context.getResources().getString(R.string.nail), nailNotes, true));
        kindList.add(new KindNoteModel(context.getResources().getString(R.string.skin), skinNotes, true));
        kindList.add(new KindNoteModel(context.getResources().getString(R.string.coffee), coffeeNotes, true));
        kindList.add(new KindNoteModel(context.getResources().getString(R.string.vaginal_discharge), vaginalDischargeNotes, true));
        // Test is the fourteenth and last kind, so it sits at index 13 of kindList.
        kindList.add(new KindNoteModel(context.getResources().getString(R.string.test), testNotes, true));

        // Runs only after all fourteen kinds are added, so this call receives the complete
        // catalogue. An exception anywhere earlier in the method skips it, and the context passed
        // in is handed along with the list.
        PreferenceUtil.setKindNoteModels(context, kindList);

    }
}
